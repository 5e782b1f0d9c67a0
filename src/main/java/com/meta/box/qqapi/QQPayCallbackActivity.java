/*
 * Receives QQ payment results. On creation and on each new intent, it hands the intent to the
 * lazily resolved IOpenApi and names itself as the listener. The API reports back through
 * onOpenResponse, which posts the return code and message to PayResultPoster, logs the code and
 * finishes the activity.
 */
package com.meta.box.qqapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Lazy;

import app.pay.event.PayResultPoster;

import com.tencent.mobileqq.openpay.api.IOpenApiListener;

public final class QQPayCallbackActivity extends Activity implements IOpenApiListener {

    public final Lazy payHandler = kotlin.LazyKt.lazy(1, new PayHandlerInitializer(this, null, null));

    @Override
    public void onOpenResponse(com.tencent.mobileqq.openpay.data.base.BaseResponse payResult) {
        PayResultPoster.INSTANCE.postPayResult(payResult.retCode, payResult.retMsg);
        Object[] args = {payResult.retCode};
        timber.log.Timber.Forest.d("MOD_PAYqq支付返回code:%s", args);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((com.tencent.mobileqq.openpay.api.IOpenApi) payHandler.getValue()).handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one rather than the intent
        // that first started the activity.
        setIntent(intent);

        ((com.tencent.mobileqq.openpay.api.IOpenApi) payHandler.getValue()).handleIntent(intent, this);
    }

}
