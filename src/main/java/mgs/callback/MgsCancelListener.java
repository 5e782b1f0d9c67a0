/*
 * Callback with separate methods for a cancel and a confirm outcome.
 */
package mgs.callback;

public interface MgsCancelListener {
    void onCancel();

    void onConfirm();
}
