/*
 * Passes pay dialog outcomes to the manager. A failure sends the failure broadcast and dispatches
 * error details, and reaching the pay page counts as success.
 */
package app.renrarel;

import com.meta.box.data.model.pay.PayParams;

import app.pay.PayResultCallback;

public final class PayListenerAdapter implements PayResultCallback {
    public final PayManager manager;

    public PayListenerAdapter(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailed(PayParams params, Integer errorCode, String errorMsg) {
        this.manager.sendPayResult(false);
        // With null params, the version is null and the price is 0.
        this.manager.dispatchFailedMessage(errorCode, errorMsg, params != null ? params.getRenraRelVersion() : null,
                params != null ? params.getRealPrice() : 0);
    }

    @Override
    public final void onPayPage(PayParams params) {
        // The success broadcast, and the state clearing in sendPayResult, happen when the pay page
        // is reached. onSuccess does nothing.
        this.manager.sendPayResult(true);
    }

    @Override
    public final void onSuccess(PayParams params) {
    }
}
