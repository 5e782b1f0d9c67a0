package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class StorageNotEnoughException extends __ErrorCodeException__ {
    public StorageNotEnoughException(String message, long code) {
        super(message, code);
    }

    public StorageNotEnoughException(Throwable cause, long code) {
        super(cause, code);
    }

    public StorageNotEnoughException(long code) {
        super(code);
    }
}
