/*
 * The denied callback of the storage permission request. It marks the dialog as closed by a user
 * choice, then runs the dialog's own denied callback.
 */
package com.meta.box.ui.protocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetUserSelectDeniedAction extends Lambda implements Function0 {

    public final StorageDialogFragment dialog;

    @Override
    public Object invoke() {
        // This is the flag onDismiss reads to decide whether to report denied itself.
        dialog.isUserSelectDismiss = true;
        dialog.getDenied().invoke();
        return Unit.INSTANCE;
    }

    public SetUserSelectDeniedAction(StorageDialogFragment fragment) {
        super(0);
        this.dialog = fragment;
    }
}
