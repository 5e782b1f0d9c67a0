/*
 * Saves an HTTP response body to a file with OkHttp. download makes a blocking GET and passes the
 * response to writeResponseToFile. That method creates the target directory, copies the body in 2
 * KB chunks, and reports progress, success or failure to an optional listener. It closes the
 * streams and body in its finally block. The boolean result is true only after the whole body has
 * been written and flushed.
 */
package app.util2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FileDownloader {
    public static final FileDownloader INSTANCE = new FileDownloader();

    /**
     * Gives onProgress an empty body, so a listener that does not track progress implements only
     * success and failure.
     */
    public static abstract class DownloadListenerAdapter implements DownloadListener {
        @Override
        public void onProgress(long total, long current) {
        }
    }

    public interface DownloadListener {
        void onFailure(String msg);

        void onProgress(long total, long current);

        void onSuccess(File file);
    }

    /**
     * execute() blocks the calling thread and throws IOException when the connection fails. No
     * listener is passed, so callers learn the outcome only from the return value.
     */
    public final boolean download(String url, File target) throws IOException {
        Response response = new OkHttpClient()
                .newCall(new Request.Builder().url(url).get().build())
                .execute();
        return writeResponseToFile(response, target.getParent(), target.getName(), null);
    }

    public final boolean writeResponseToFile(Response response, String dirPath, String fileName, DownloadListener downloadListener) {
        byte[] buffer = new byte[2048];
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            inputStream = response.body().byteStream();
            // contentLength is -1 when the server sends no length, so a progress listener must
            // accept a total smaller than current.
            long contentLength = response.body().contentLength();
            long downloaded = 0;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dirPath, fileName);
            // Opened without append, so an existing file with this name is truncated.
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                downloaded += read;
                fileOutputStream.write(buffer, 0, read);
                // Progress fires after every chunk. If every read fills the buffer, a 10,000-byte
                // body gives five calls, at 2048, 4096, 6144, 8192 and 10000.
                if (downloadListener != null) {
                    downloadListener.onProgress(contentLength, downloaded);
                }
            }
            fileOutputStream.flush();
            if (downloadListener != null) {
                downloadListener.onSuccess(file);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A closed stream is not reported to the listener
            if (e.toString().contains("closed")) {
                return false;
            }
            if (downloadListener != null) {
                downloadListener.onFailure(e.getMessage());
            }
            return false;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                ResponseBody body = response.body();
                if (body != null) {
                    body.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }
}
