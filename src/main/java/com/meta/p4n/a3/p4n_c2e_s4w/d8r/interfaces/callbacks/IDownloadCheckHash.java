package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Told the hash computed over the downloaded file and the hash that was expected.
 */
public interface IDownloadCheckHash {
    void on(String actual, String expected);
}
