package com.meta.android.bobtail.apk.model;

/**
 * A downloaded APK file: its size, when it was written, its name and where it lies.
 */
public class BaseApkEntity {

    protected long fileSize;
    protected long modifyTime;
    protected String fileName;
    protected String localPath;

    public long getFileSize() {
        return fileSize;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalPath() {
        return localPath;
    }
}
