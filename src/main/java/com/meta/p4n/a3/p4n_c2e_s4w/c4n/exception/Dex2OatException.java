package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class Dex2OatException extends __ErrorCodeException__ {
    public Dex2OatException(String message, long code) {
        super(message, code);
    }

    public Dex2OatException(Throwable cause, long code) {
        super(cause, code);
    }

    public Dex2OatException(long code) {
        super(code);
    }
}
