/*
 * Fluent setup of a DownloadTaskImpl in which each setter forwards to the task and returns the
 * builder. build() returns the same task instance every time, so calling it twice yields one
 * object.
 */
package com.meta.android.bobtail.download;

public class DownloadTaskBuilder2 {

    private final DownloadTaskImpl task;

    public DownloadTaskBuilder2() {
        task = new DownloadTaskImpl();
    }

    public DownloadTask2 build() {
        return task;
    }

    public DownloadTaskBuilder2 setPriority(int priority) {
        task.setThreadCount(priority);
        return this;
    }

    public DownloadTaskBuilder2 setListener(DownloadListener listener) {
        task.setListener(listener);
        return this;
    }

    /**
     * Only the first URL takes effect, because the task ignores setUrl once it has a request.
     */
    public DownloadTaskBuilder2 setUrl(String url) {
        task.setUrl(url);
        return this;
    }

    public DownloadTaskBuilder2 setChecksum(String checksum) {
        task.setChecksum(checksum);
        return this;
    }

    public DownloadTaskBuilder2 setKey(String key) {
        task.setKey(key);
        return this;
    }

    public DownloadTaskBuilder2 setFilePath(String filePath) {
        task.setFilePath(filePath);
        return this;
    }
}
