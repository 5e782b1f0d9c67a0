// Stand-in for the QQ Connect open SDK (com.tencent.tauth). QQ is never installed here: a sign-in
// or share is answered at once as cancelled, and no QQ screen ever returns a result.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, IUiListener listener, Map<String, Object> params) {
        listener.onCancel();
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    /** A result that is not RESULT_OK is a cancel; no QQ screen answers with RESULT_OK here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onError(new UiError(-6, "QQ is not installed", null));
        } else {
            listener.onCancel();
        }
        return true;
    }
}
