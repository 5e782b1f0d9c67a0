package com.meta.android.bobtail.network.http;

/**
 * Answer of an asynchronous request, delivered on the main thread.
 */
public interface HttpCallback<T> {

    void onSuccess(T response);

    void onFailure(int code, String message);
}
