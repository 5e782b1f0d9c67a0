/*
 * Adapts a platform's callbacks to the owning client's listener. onPreparing is sent as
 * listener.onSuccess, onSuccess goes through notifySuccess to listener.onPayPage, and onFailure
 * becomes onFailed with a null code and the platform's message.
 */
package app.fennovio;

import app.pay3.PayCallback;
import com.meta.box.data.model.pay.PayParams;

public final class PayResultCallback implements PayCallback<PayParams> {
    public final BasePayClient client;

    @Override // app.pay3.PayCallback
    public void onPreparing(PayParams payInfo) {
        app.pay.PayResultCallback payResultListener = this.client.listener;
        if (payResultListener != null) {
            payResultListener.onSuccess(payInfo);
        }
    }

    public PayResultCallback(BasePayClient basePayClient) {
        this.client = basePayClient;
    }

    @Override // app.pay3.PayCallback
    public void onSuccess(PayParams payInfo) {
        this.client.notifySuccess();
    }

    @Override // app.pay3.PayCallback
    public void onFailure(PayParams payInfo, String errorMessage) {
        BasePayClient.notifyFailure$default(this.client, errorMessage, null, 2, null);
    }
}
