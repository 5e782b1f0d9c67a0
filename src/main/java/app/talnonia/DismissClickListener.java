/*
 * Dismisses the owning dialog when the dialog's root layout is tapped outside the card.
 */
package app.talnonia;

import mn.n_2;

import xn.l_2;

import yn.j_2;

public final class DismissClickListener extends j_2 implements l_2 {
    public final GameQrDialog dialog;

    public DismissClickListener(GameQrDialog gameQrDialog) {
        super(1);
        dialog = gameQrDialog;
    }

    @Override
    public final Object invoke(Object it) {
        dialog.dismiss();
        return n_2.a;
    }
}
