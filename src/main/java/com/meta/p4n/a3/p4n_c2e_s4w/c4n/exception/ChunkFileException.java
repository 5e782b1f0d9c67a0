package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

public class ChunkFileException extends __ErrorCodeException__ {
    public ChunkFileException(String message, long code) {
        super(message, code);
    }

    public ChunkFileException(Throwable cause, long code) {
        super(cause, code);
    }

    public ChunkFileException(long code) {
        super(code);
    }
}
