package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Gives a zip entry's download priority: higher first, negative leaves it out.
 */
public interface IDownloadZipPriority {
    int get(String fileName);
}
