package com.meta.android.bobtail.util;

import java.io.File;

/**
 * Files of the SDK's downloads.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Makes the file's folder and drops an older file at the path, so a download starts afresh.
     */
    public static void prepareFile(String filePath) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
    }
}
