/*
 * A Function1 on File that checks its argument for null and always returns Boolean.TRUE; its
 * single INSTANCE can be shared.
 */
package app.hotfix2;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrueOnFile extends Lambda<Object> implements Function1<File, Object> {
    public static final TrueOnFile INSTANCE = new TrueOnFile();

    @Override
    public Object invoke(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }

    public TrueOnFile() {
        super(1);
    }
}
