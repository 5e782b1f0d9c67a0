/*
 * Dialog callbacks: a confirm with a flag and two strings, and a result.
 */
package mgs.callback;

public interface MgsDialogListener {
    void onConfirmDialog(boolean z, String str, String str2);

    void onResult(boolean z, Boolean bool);
}
