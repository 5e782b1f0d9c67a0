package app.screenrecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tap on the Kuaishou number in the end dialog's prompt: copies that number so it can be pasted
 * into Kuaishou's search.
 */
public final class HostEnv extends Lambda<Unit> implements Function0<Unit> {

    public final ScreenRecordEndDialog dialog;

    public HostEnv(ScreenRecordEndDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        this.dialog.copyAccount("1000000000");
        return Unit.INSTANCE;
    }
}
