package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class ParseZipEndException extends __ErrorCodeException__ {
    public ParseZipEndException(String message, long code) {
        super(message, code);
    }

    public ParseZipEndException(Throwable cause, long code) {
        super(cause, code);
    }

    public ParseZipEndException(long code) {
        super(code);
    }
}
