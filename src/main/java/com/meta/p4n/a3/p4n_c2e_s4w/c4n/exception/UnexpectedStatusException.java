package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class UnexpectedStatusException extends __ErrorCodeException__ {
    public UnexpectedStatusException(String message, long code) {
        super(message, code);
    }

    public UnexpectedStatusException(Throwable cause, long code) {
        super(cause, code);
    }

    public UnexpectedStatusException(long code) {
        super(code);
    }
}
