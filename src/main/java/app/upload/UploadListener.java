/*
 * Callbacks reporting one upload's start, progress, cancel, success with uploaded and total bytes,
 * and failure with a message, keyed by file path, object key and index.
 */
package app.upload;

public interface UploadListener {
    void onUploadStart(String filePath, String key, String mimeType, int index, int count);

    void onUploadCancel(String filePath);

    void onUploadProgress(String filePath, String key, int index, int progress);


    void onUploadSuccess(String filePath, String key, int index, int count, long uploadedBytes, long totalBytes);

    void onUploadFailed(String filePath, String key, int index, int count, String message);
}
