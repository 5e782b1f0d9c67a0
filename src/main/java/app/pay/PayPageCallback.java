/*
 * Hooks a pay page calls on entering and when the user closes it by hand.
 */
package app.pay;

public interface PayPageCallback {
    void onEnter();

    //手动关闭
    void onManualClose();
}
