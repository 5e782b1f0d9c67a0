/*
 * Dismisses the action sheet's dialog on any click; that dialog field must be assigned beforehand.
 */
package dialog;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final ActionSheet dialog;

    public DialogDismissListener(ActionSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
