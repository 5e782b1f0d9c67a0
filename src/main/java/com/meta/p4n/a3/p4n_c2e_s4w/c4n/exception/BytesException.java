package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class BytesException extends __ErrorCodeException__ {
    public BytesException(String message, long code) {
        super(message, code);
    }

    public BytesException(Throwable cause, long code) {
        super(cause, code);
    }

    public BytesException(long code) {
        super(code);
    }
}
