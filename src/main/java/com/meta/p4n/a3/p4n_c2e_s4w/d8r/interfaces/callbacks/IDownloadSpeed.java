package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Told the download speed in bytes a second.
 */
public interface IDownloadSpeed {
    void on(long bytesPerSecond);
}
