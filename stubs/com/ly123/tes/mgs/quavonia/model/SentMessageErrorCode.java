// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) send error codes, which cannot be had
// here: why a message was not sent.
package com.ly123.tes.mgs.quavonia.model;

public enum SentMessageErrorCode {
    NOT_CONNECTED(-1),
    UNKNOWN(-2);

    private final int code;

    SentMessageErrorCode(int code) { this.code = code; }

    public int getValue() { return code; }
}
