/*
 * Maps a running process name to one of the ProcessKind types by comparing it with the stored
 * package name and its colon suffixes, falling back to Other.
 */
package app.cleanup;

import cg.ProcessType2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessKindResolver implements Function1<String, ProcessType2> {
    public final String packageName;

    public ProcessKindResolver(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public ProcessType2 invoke(String processName) {
        ProcessType2 processType2;
        Intrinsics.checkNotNullParameter(processName, "processName");
        // Exact matches are tried first: the bare package is HOST, :m is MetaVerse, :x is VA-X,
        // :auto_test is AUTO; for example, with package pkg, pkg:x gives vaXType.
        if (Intrinsics.areEqual(processName, this.packageName)) {
            processType2 = ProcessKind.hostType;
        } else if (Intrinsics.areEqual(processName, this.packageName + ":m")) {
            processType2 = ProcessKind.metaVerseType;
        } else if (Intrinsics.areEqual(processName, this.packageName + ":x")) {
            processType2 = ProcessKind.vaXType;
        } else if (Intrinsics.areEqual(processName, this.packageName + ":auto_test")) {
            processType2 = ProcessKind.autoType;
        } else {
            // Reached only when no exact match hit. The name must be :p followed by one or more
            // digits, so pkg:p3 is VA-P while pkg:p or pkg:pa falls to Other; the pattern is
            // compiled again on each call that reaches this point.
            String patternText = this.packageName + ":p\\d+";
            Intrinsics.checkNotNullParameter(patternText, "pattern");
            Pattern compile = Pattern.compile(patternText);
            Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
            if (compile.matcher(processName).matches()) {
                processType2 = ProcessKind.vaPType;
            } else {
                processType2 = ProcessKind.otherType;
            }
        }
        return processType2;
    }
}
