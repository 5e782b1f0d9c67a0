package com.meta.android.bobtail.download;

import java.io.File;

/**
 * What a download task tells its starter, on the main thread: it started (its size is known), its
 * progress in bytes, the finished file, or that it failed.
 */
public interface DownloadListener {

    void onStart();

    void onProgress(long downloadedBytes, long totalBytes);

    void onSuccess(File file);

    void onError(int code, String message);
}
