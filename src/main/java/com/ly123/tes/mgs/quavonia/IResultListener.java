package com.ly123.tes.mgs.quavonia;

/** The answer to a query: its data, or the error text. */
public interface IResultListener<T> {
    void onSuccess(T data);

    void onError(String message);
}
