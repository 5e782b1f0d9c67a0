/*
 * Dismisses the owning dialog when the dialog's root layout is tapped outside the card.
 */
package app.talnonia;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DismissClickListener extends Lambda implements Function1 {
    public final GameQrDialog dialog;

    public DismissClickListener(GameQrDialog gameQrDialog) {
        super(1);
        dialog = gameQrDialog;
    }

    @Override
    public final Object invoke(Object it) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
