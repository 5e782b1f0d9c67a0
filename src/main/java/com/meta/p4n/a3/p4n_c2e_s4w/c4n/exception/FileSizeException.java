package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class FileSizeException extends __ErrorCodeException__ {
    public FileSizeException(String message, long code) {
        super(message, code);
    }

    public FileSizeException(Throwable cause, long code) {
        super(cause, code);
    }

    public FileSizeException(long code) {
        super(code);
    }
}
