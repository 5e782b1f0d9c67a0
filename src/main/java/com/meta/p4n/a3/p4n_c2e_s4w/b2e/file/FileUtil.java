package com.meta.p4n.a3.p4n_c2e_s4w.b2e.file;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback.FileVisitor;

import java.io.File;

/**
 * File-system helpers of the downloader.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Makes the parent directories of a file about to be written; false when the file can't be
     * written there (no parent directory, or the path is a directory).
     */
    public static boolean preWrite(File file) {
        if (file == null || file.isDirectory()) return false;
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent == null) return false;
        if (!parent.isDirectory()) parent.mkdirs();
        return parent.isDirectory();
    }

    /**
     * Deletes a file, or a directory with everything in it; true when nothing is left.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /**
     * Tells the visitor every file under dir, in sub-directories too; nothing when dir is absent.
     */
    public static void visit(File dir, FileVisitor visitor) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                visit(child, visitor);
            } else {
                visitor.on(child);
            }
        }
    }
}
