package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Base of the downloader's checked exceptions: each carries the error code of the class that
 * threw it, and its reason is the concrete exception's simple name.
 */
public class __ErrorCodeException__ extends Exception {
    private final long code;

    public __ErrorCodeException__(String message, long code) {
        super(message);
        this.code = code;
    }

    public __ErrorCodeException__(Throwable cause, long code) {
        super(cause);
        this.code = code;
    }

    public __ErrorCodeException__(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }

    public String errorReason() {
        return getClass().getSimpleName();
    }
}
