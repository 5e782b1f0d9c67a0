package com.meta.box.qqapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Lazy;

import app.pay.event.PayResultPoster;

import rm.b_2;

/**
 * Payment callback screen for QQ pay: passes each incoming intent to the pay handler and finishes
 * once a result arrives.
 */
public final class QQPayCallbackActivity extends Activity implements b_2 {

    public final Lazy payHandler = hk.i0_2.d(1, new PayHandlerInitializer(this, null, null));

    /**
     * Handler callback: posts the result to the app, logs its code, then closes this screen.
     */
    @Override
    public void a(tm.b_2 payResult) {
        PayResultPoster.INSTANCE.postPayResult(payResult.a, payResult.f);
        Object[] args = {payResult.a};
        xp.a.d.a("MOD_PAYqq支付返回code:%s", args);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((rm.a) payHandler.getValue()).a(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the latest intent when this instance is reused.
        setIntent(intent);

        ((rm.a) payHandler.getValue()).a(intent, this);
    }

}
