package com.meta.android.bobtail.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.util.AsyncExecutor;
import com.meta.android.bobtail.util.ContextHolder;
import com.meta.android.bobtail.util.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads advertised apps' APKs into the app's files (one file per download URL, named by the
 * URL's MD5) and tells the listener on the main thread how it goes. A file is only complete once
 * renamed from its .tmp name, so isDownloaded never sees half a download.
 */
public final class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Seconds of the video ad on screen played so far; its close and landing reports carry it.
     */
    private volatile int progress;

    private DownloadManager() {
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void reset() {
        progress = 0;
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public boolean isDownloaded(String downloadUrl) {
        String path = getApkPath(downloadUrl);
        return path != null && new File(path).isFile();
    }

    /**
     * Where the APK of this URL is (or will be) stored; null for an empty URL or before the SDK has
     * a context.
     */
    public String getApkPath(String downloadUrl) {
        File dir = apkDir(ContextHolder.getContext());
        if (dir == null || TextUtils.isEmpty(downloadUrl)) {
            return null;
        }
        return new File(dir, md5(downloadUrl) + ".apk").getAbsolutePath();
    }

    /**
     * The APK files downloaded so far (none before the SDK has a context).
     */
    public File[] getDownloadedApks() {
        File dir = apkDir(ContextHolder.getContext());
        File[] files = dir == null ? null : dir.listFiles((d, name) -> name.endsWith(".apk"));
        return files == null ? new File[0] : files;
    }

    public void startDownload(Context context, BaseAdBean adBean, ApkDownloadListener listener) {
        ContextHolder.init(context);
        final String url = adBean.getDownloadUrl();
        final String userAgent = System.getProperty("http.agent");
        final String apkPath = getApkPath(url);
        final int downloadId = TextUtils.isEmpty(url) ? 0 : url.hashCode();
        if (apkPath == null) {
            mainHandler.post(() -> listener.onDownloadFailed(url, userAgent, downloadId, "no download url"));
            return;
        }
        mainHandler.post(() -> listener.onDownloadStart(url, userAgent));
        AsyncExecutor.execute(() -> download(url, userAgent, apkPath, downloadId, listener));
    }

    private void download(String url, String userAgent, String apkPath, int downloadId, ApkDownloadListener listener) {
        File apk = new File(apkPath);
        File tmp = new File(apkPath + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Without a content length, progress is posted once a MiB instead of once a percent.
                    int percent = total > 0 ? (int) (done * 100 / total) : (int) (done >> 20);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final long current = done;
                        mainHandler.post(() -> listener.onDownloadProgress(url, apkPath, current, total));
                    }
                }
            }
            if (!tmp.renameTo(apk)) {
                throw new java.io.IOException("cannot move " + tmp + " to " + apk);
            }
            mainHandler.post(() -> listener.onDownloadSuccess(url, apkPath));
        } catch (Exception e) {
            Logger2.getInstance().log("DownloadManager", "download failed", url, e);
            tmp.delete();
            mainHandler.post(() -> listener.onDownloadFailed(url, userAgent, downloadId, String.valueOf(e.getMessage())));
        }
    }

    private static File apkDir(Context context) {
        if (context == null) {
            return null;
        }
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "bobtail_apk");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
