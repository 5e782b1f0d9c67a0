package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class RetryException extends __ErrorCodeException__ {
    public RetryException(String message, long code) {
        super(message, code);
    }

    public RetryException(Throwable cause, long code) {
        super(cause, code);
    }

    public RetryException(long code) {
        super(code);
    }
}
