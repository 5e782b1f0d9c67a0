/*
 * File visitor that adds visited files to a caller-owned map keyed by absolute path, deciding by
 * name suffix. Files ending in .apk or .meta.tmp.dl go in only when UnusedAppCleaner.shouldDelete
 * agrees, with its last argument false or true respectively. Every other file is added
 * unconditionally. The map is mutated in place, so the caller reads the collected files once the
 * walk has finished.
 */
package app.cleanup;

import android.content.Context;

import app.bridge.UnusedAppCleaner;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback.FileVisitor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class UnusedFileVisitor implements FileVisitor {
    /**
     * Stored as Object and cast on every visit to Context, HashMap and Map; values of other types
     * make on throw ClassCastException.
     */
    public final Object context;
    public final Object fileNameMap;
    public final Object unusedFileMap;

    public UnusedFileVisitor(Object context, Object fileNameMap, Object unusedFileMap) {
        this.context = context;
        this.fileNameMap = fileNameMap;
        this.unusedFileMap = unusedFileMap;
    }

    @Override
    public void on(File file) {
        Context context = (Context) this.context;
        HashMap fileNameMap = (HashMap) this.fileNameMap;
        Map unusedFileMap = (HashMap) this.unusedFileMap;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(fileNameMap, "$fileNameMap");
        Intrinsics.checkNotNullParameter(unusedFileMap, "$unusedFileMap");
        String fileName = file.getName();
        Intrinsics.checkNotNullExpressionValue(fileName, "name");
        // The match ignores no case, so "B.Apk" is not treated as an apk and lands in the
        // unconditional branch.
        if (StringsKt.endsWith(fileName, ".apk", false)) {
            if (UnusedAppCleaner.INSTANCE.shouldDelete(context, fileName, file, fileNameMap, false)) {
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                // A file reached twice by the walk keeps a single entry, since its absolute path
                // is the key.
                unusedFileMap.put(absolutePath, file);
            }
        } else if (StringsKt.endsWith(fileName, ".meta.tmp.dl", false)) {
            // true here versus false for .apk is the only difference between the two shouldDelete
            // calls.
            if (UnusedAppCleaner.INSTANCE.shouldDelete(context, fileName, file, fileNameMap, true)) {
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                unusedFileMap.put(absolutePath, file);
            }
        } else {
            // No shouldDelete check applies to these files.
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            unusedFileMap.put(absolutePath, file);
        }
    }
}
