package app.mgs;

import android.app.Dialog;

/** The in-game dialog shown last (the room's share QR code), dismissed before another takes its place. */
public final class MgsDialogHolder {
    public static Dialog retryDialog;
}
