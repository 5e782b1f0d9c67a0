// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): Alipay is never installed and its
// web checkout cannot be reached here, so every order comes back as cancelled by the user (6001),
// which leaves it unpaid; only a test may set it to pay them (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;
    /** Whether the orders are paid: never, unless a test says so. */
    public static volatile boolean paid;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
