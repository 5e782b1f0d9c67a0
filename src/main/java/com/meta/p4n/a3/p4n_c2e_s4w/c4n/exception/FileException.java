package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class FileException extends __ErrorCodeException__ {
    public FileException(String message, long code) {
        super(message, code);
    }

    public FileException(Throwable cause, long code) {
        super(cause, code);
    }

    public FileException(long code) {
        super(code);
    }
}
