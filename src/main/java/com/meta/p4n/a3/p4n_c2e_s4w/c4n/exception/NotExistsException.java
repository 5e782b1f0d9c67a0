package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class NotExistsException extends __ErrorCodeException__ {
    public NotExistsException(String message, long code) {
        super(message, code);
    }

    public NotExistsException(Throwable cause, long code) {
        super(cause, code);
    }

    public NotExistsException(long code) {
        super(code);
    }
}
