package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class DownloadInfoException extends __ErrorCodeException__ {
    public DownloadInfoException(String message, long code) {
        super(message, code);
    }

    public DownloadInfoException(Throwable cause, long code) {
        super(cause, code);
    }

    public DownloadInfoException(long code) {
        super(code);
    }
}
