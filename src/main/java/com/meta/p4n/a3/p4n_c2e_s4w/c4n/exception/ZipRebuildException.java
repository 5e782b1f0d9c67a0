package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class ZipRebuildException extends __ErrorCodeException__ {
    public ZipRebuildException(String message, long code) {
        super(message, code);
    }

    public ZipRebuildException(Throwable cause, long code) {
        super(cause, code);
    }

    public ZipRebuildException(long code) {
        super(code);
    }
}
