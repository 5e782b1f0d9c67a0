package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Tells whether a zip entry is fetched before the others (pre-chunk).
 */
public interface IDownloadZipPreChunkFilter {
    boolean isPre(String fileName);
}
