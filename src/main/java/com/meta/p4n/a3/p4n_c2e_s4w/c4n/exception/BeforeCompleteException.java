package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class BeforeCompleteException extends __ErrorCodeException__ {
    public BeforeCompleteException(String message, long code) {
        super(message, code);
    }

    public BeforeCompleteException(Throwable cause, long code) {
        super(cause, code);
    }

    public BeforeCompleteException(long code) {
        super(code);
    }
}
