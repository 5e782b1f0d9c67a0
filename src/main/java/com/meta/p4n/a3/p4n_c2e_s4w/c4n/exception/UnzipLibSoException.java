package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class UnzipLibSoException extends __ErrorCodeException__ {
    public UnzipLibSoException(String message, long code) {
        super(message, code);
    }

    public UnzipLibSoException(Throwable cause, long code) {
        super(cause, code);
    }

    public UnzipLibSoException(long code) {
        super(code);
    }
}
