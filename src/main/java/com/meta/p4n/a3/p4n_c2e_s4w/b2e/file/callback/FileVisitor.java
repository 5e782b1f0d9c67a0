package com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback;

import java.io.File;

/**
 * Told each file that FileUtil.visit walks past.
 */
public interface FileVisitor {
    void on(File file);
}
