package com.ly123.tes.mgs.quavonia;

/** The answer to a request: its value, or an error code and description. */
public interface ValueCallback<T> {
    void onSuccess(T data);

    void onError(int code, String desc);
}
