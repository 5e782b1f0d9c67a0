// Stand-in for the loading dialog of the 7moor customer-service SDK (com.m7.imkfsdk): a platform
// DialogFragment with a spinner, shown while the service starts.
package com.m7.imkfsdk.chat;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

public class LoadingFragmentDialog extends DialogFragment {
    /** Whether back or a tap outside may close it; read when the dialog is made. */
    public boolean cancelable = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(cancelable);
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("加载中…");
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
