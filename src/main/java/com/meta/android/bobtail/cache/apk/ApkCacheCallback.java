package com.meta.android.bobtail.cache.apk;

/**
 * The result of an APK cache query or change done off the caller's thread.
 */
public interface ApkCacheCallback<T> {

    void onResult(T result);
}
