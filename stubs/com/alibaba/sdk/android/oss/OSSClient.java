// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss), which is not on Maven Central:
// the client. A put sends the file's bytes with HTTP PUT to <endpoint>/<bucket>/<key>, signed by the
// credential provider, over HttpURLConnection; any endpoint the app configures (the local API server
// in tests) takes it.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.credentialProvider = credentialProvider;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.conf.getMaxConcurrentRequest()));
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        ClientException lastError = null;
        for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
            try {
                return send(request);
            } catch (IOException e) {
                lastError = new ClientException(e.getMessage(), e);
            }
        }
        throw lastError;
    }

    @Override
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<? super PutObjectRequest, ? super PutObjectResult> callback) {
        executor.execute(() -> {
            try {
                PutObjectResult result = putObject(request);
                if (callback != null) callback.onSuccess(request, result);
            } catch (ClientException e) {
                if (callback != null) callback.onFailure(request, e, null);
            } catch (ServiceException e) {
                if (callback != null) callback.onFailure(request, null, e);
            }
        });
    }

    private PutObjectResult send(PutObjectRequest request) throws IOException, ServiceException {
        File file = new File(request.getUploadFilePath());
        long total = file.length();
        Map<String, Object> headers = request.getMetadata() == null ? null : request.getMetadata().getRawMetadata();
        Object date = headers == null ? null : headers.get("Date");
        if (date == null) date = DateUtil.currentFixedSkewedTimeInRFC822Format();
        Object contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType == null) contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (contentType == null) contentType = "application/octet-stream";
        String resource = "/" + request.getBucketName() + "/" + request.getObjectKey();
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + resource).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(conf.getConnectionTimeout());
            connection.setReadTimeout(conf.getSocketTimeout());
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Date", String.valueOf(date));
            connection.setRequestProperty("Content-Type", String.valueOf(contentType));
            if (headers != null) {
                for (Map.Entry<String, Object> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
                }
            }
            if (credentialProvider instanceof OSSCustomSignerCredentialProvider) {
                String toSign = "PUT\n\n" + contentType + "\n" + date + "\n" + resource;
                connection.setRequestProperty("Authorization", ((OSSCustomSignerCredentialProvider) credentialProvider).signContent(toSign));
            }
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    sent += read;
                    if (request.getProgressCallback() != null) {
                        request.getProgressCallback().onProgress(request, sent, total);
                    }
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                InputStream error = connection.getErrorStream();
                String body = error == null ? "" : readAll(error);
                throw new ServiceException(status, "upload of " + resource + " answered " + status + ": " + body);
            }
            PutObjectResult result = new PutObjectResult();
            result.setStatusCode(status);
            return result;
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) bytes.write(buffer, 0, read);
            return bytes.toString("UTF-8");
        }
    }
}
