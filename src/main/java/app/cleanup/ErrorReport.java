/*
 * Carries the parts of an error report: a lazily computed message, a tag, a process type and an
 * enabled flag. It derives a numeric code from the process type and build mode, and the class name
 * to report for a throwable.
 */
package app.cleanup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import cg.ProcessType2;

public final class ErrorReport {
    public final Function0<String> messageProvider;
    public final String tag;
    public final ProcessType2 type;
    public final boolean enabled;

    public ErrorReport(Function0<String> messageProvider, String tag, ProcessType2 type, boolean enabled) {
        this.messageProvider = messageProvider;
        this.tag = tag;
        this.type = type;
        this.enabled = enabled;
    }

    /**
     * Maps process type and debug flag to a code: host gives 3 (debug) or 1 (release), vaP gives
     * 11 or 8, metaVerse gives 12 or 13; any other type, null included, gives 9.
     */
    public final int codeFor(boolean isDebug) {
        if (isDebug) {
            ProcessType2 type = this.type;
            ProcessKind kind = ProcessKind.INSTANCE;
            if (Intrinsics.areEqual(type, ProcessKind.hostType)) {
                return 3;
            }
            if (Intrinsics.areEqual(type, ProcessKind.vaPType)) {
                return 11;
            }
            if (Intrinsics.areEqual(type, ProcessKind.metaVerseType)) {
                return 12;
            }
        } else {
            ProcessType2 type = this.type;
            ProcessKind kind = ProcessKind.INSTANCE;
            if (Intrinsics.areEqual(type, ProcessKind.hostType)) {
                return 1;
            }
            if (Intrinsics.areEqual(type, ProcessKind.vaPType)) {
                return 8;
            }
            if (Intrinsics.areEqual(type, ProcessKind.metaVerseType)) {
                return 13;
            }
        }
        return 9;
    }

    /**
     * Skips throwables whose class is exactly java.lang.Error, not subclasses, and returns the
     * canonical name of the first other class in the cause chain, or null if the chain ends. For
     * example, an Error caused by an IOException gives java.io.IOException. getCanonicalName
     * itself can be null for anonymous or local classes.
     */
    public final String causeName(Throwable t) {
        if (t == null) {
            return null;
        }
        // java.lang.Error 本身不具辨识度，继续取其 cause 的类名
        if (!Intrinsics.areEqual(t.getClass(), Error.class)) {
            return t.getClass().getCanonicalName();
        }
        return causeName(t.getCause());
    }
}
