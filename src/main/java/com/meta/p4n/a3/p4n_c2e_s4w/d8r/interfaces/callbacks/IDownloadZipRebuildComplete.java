package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

import java.io.File;

/**
 * Told each file that was rebuilt out of the zip archive.
 */
public interface IDownloadZipRebuildComplete {
    void on(File file);
}
