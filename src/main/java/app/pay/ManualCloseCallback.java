/*
 * Handles a pay page closed by hand: it clears the controller's toggle, dismisses the panel,
 * reports a failure with a null code to any set pay callback, then drops that callback. Entering
 * does nothing.
 */
package app.pay;

public final class ManualCloseCallback implements PayPageCallback {

    //手动关闭支付页
    @Override
    public void onManualClose() {
        PayController.toggleOn.set(false);
        owner.dismiss();
        if (owner.payCallback != null) {
            PayManager m = owner.model;
            owner.payCallback.onFailed(
                    m != null ? m.payParams : null, null, "手动关闭支付页面");
        }
        owner.payCallback = null;
    }

    @Override
    public void onEnter() {
    }

    public final PayChannelPanel owner;

    public ManualCloseCallback(PayChannelPanel panel) {
        this.owner = panel;
    }
}
