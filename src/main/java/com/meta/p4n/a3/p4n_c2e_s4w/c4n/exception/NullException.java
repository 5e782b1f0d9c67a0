package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class NullException extends __ErrorCodeException__ {
    public NullException(String message, long code) {
        super(message, code);
    }

    public NullException(Throwable cause, long code) {
        super(cause, code);
    }

    public NullException(long code) {
        super(code);
    }
}
