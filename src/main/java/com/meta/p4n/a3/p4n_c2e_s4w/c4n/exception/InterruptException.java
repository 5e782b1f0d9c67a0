package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class InterruptException extends __ErrorCodeException__ {
    public InterruptException(String message, long code) {
        super(message, code);
    }

    public InterruptException(Throwable cause, long code) {
        super(cause, code);
    }

    public InterruptException(long code) {
        super(code);
    }
}
