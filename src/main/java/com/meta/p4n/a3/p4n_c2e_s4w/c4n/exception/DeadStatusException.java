package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class DeadStatusException extends __ErrorCodeException__ {
    public DeadStatusException(String message, long code) {
        super(message, code);
    }

    public DeadStatusException(Throwable cause, long code) {
        super(cause, code);
    }

    public DeadStatusException(long code) {
        super(code);
    }
}
