package app.screenrecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tap on the Douyin account in the end dialog's prompt: copies that account so it can be pasted
 * into Douyin's search.
 */
public final class QuameTiaListener extends Lambda<Unit> implements Function0<Unit> {

    public final ScreenRecordEndDialog dialog;

    public QuameTiaListener(ScreenRecordEndDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        this.dialog.copyAccount("demo_account");
        return Unit.INSTANCE;
    }
}
