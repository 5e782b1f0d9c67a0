package com.meta.android.bobtail.network.http;

/**
 * A request's outcome: success, the code and message (the server's return_code/return_msg for
 * JSON answers) and the data part of the body.
 */
public class HttpResponse {

    private boolean success;
    private int code;
    private String message;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HttpResponse{success=" + success + ", code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
