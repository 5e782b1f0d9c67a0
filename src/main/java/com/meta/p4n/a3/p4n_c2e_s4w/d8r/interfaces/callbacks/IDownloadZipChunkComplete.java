package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Told when every byte of one zip entry has arrived: its name and byte range in the archive.
 */
public interface IDownloadZipChunkComplete {
    void on(String fileName, long begin, long end);
}
