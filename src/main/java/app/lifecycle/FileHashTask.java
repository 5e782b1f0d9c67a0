package app.lifecycle;

import core.export.direct.ApkParser;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hash of one APK file. ApkHashProvider invokes it directly.
 */
public final class FileHashTask extends Lambda<String> implements Function0<String> {
    public final File file;

    public FileHashTask(File file) {
        super(0);
        this.file = file;
    }

    @Override
    public String invoke() {
        return ApkParser.getApkHash(file);
    }
}
