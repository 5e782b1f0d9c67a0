/*
 * A Function1 on File that checks its argument for null and then blocks the calling thread through
 * SystemClock.sleep(Long.MAX_VALUE), so in practice it never returns; one INSTANCE is shared.
 */
package app.hotfix2;

import android.os.SystemClock;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SleepOnFile extends Lambda<Object> implements Function1<File, Object> {
    public static final SleepOnFile INSTANCE = new SleepOnFile();

    @Override
    public Object invoke(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SystemClock.sleep(Long.MAX_VALUE);
        return Unit.INSTANCE;
    }

    public SleepOnFile() {
        super(1);
    }
}
