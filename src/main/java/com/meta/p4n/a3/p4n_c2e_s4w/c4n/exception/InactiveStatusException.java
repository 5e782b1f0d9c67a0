package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class InactiveStatusException extends __ErrorCodeException__ {
    public InactiveStatusException(String message, long code) {
        super(message, code);
    }

    public InactiveStatusException(Throwable cause, long code) {
        super(cause, code);
    }

    public InactiveStatusException(long code) {
        super(code);
    }
}
