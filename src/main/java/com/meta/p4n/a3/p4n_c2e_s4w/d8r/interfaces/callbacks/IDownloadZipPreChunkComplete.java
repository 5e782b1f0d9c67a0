package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

import java.util.Set;

/**
 * Told the names of the zip entries that the pre-chunk filter picked.
 */
public interface IDownloadZipPreChunkComplete {
    void handle(Set<String> fileNames);
}
