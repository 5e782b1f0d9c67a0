// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss), which is not on Maven Central:
// the client. A put sends the file's bytes with HTTP PUT to <endpoint>/<bucket>/<key>, signed by the
// credential provider, over OkHttp; any endpoint the app configures (the local API server
// in tests) takes it.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class OSSClient implements OSS {
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ExecutorService executor;
    private final OkHttpClient http;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.credentialProvider = credentialProvider;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.conf.getMaxConcurrentRequest()));
        this.http = new OkHttpClient.Builder()
                .connectTimeout(this.conf.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(this.conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(this.conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .build();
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
        Request.Builder builder = new Request.Builder().url(endpoint + resource)
                .put(new FileBody(request, file, MediaType.parse(String.valueOf(contentType))))
                .header("Date", String.valueOf(date));
        if (headers != null) {
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                builder.header(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        if (credentialProvider instanceof OSSCustomSignerCredentialProvider) {
            String toSign = "PUT\n\n" + contentType + "\n" + date + "\n" + resource;
            builder.header("Authorization", ((OSSCustomSignerCredentialProvider) credentialProvider).signContent(toSign));
        }
        try (Response response = http.newCall(builder.build()).execute()) {
            int status = response.code();
            if (!response.isSuccessful()) {
                String body = response.body() == null ? "" : response.body().string();
                throw new ServiceException(status, "upload of " + resource + " answered " + status + ": " + body);
            }
            PutObjectResult result = new PutObjectResult();
            result.setStatusCode(status);
            return result;
        }
    }

    /** The file's bytes, reporting to the request's progress callback as they go out. */
    private static final class FileBody extends RequestBody {
        private final PutObjectRequest request;
        private final File file;
        private final MediaType type;

        FileBody(PutObjectRequest request, File file, MediaType type) {
            this.request = request;
            this.file = file;
            this.type = type;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    sent += read;
                    if (request.getProgressCallback() != null) {
                        request.getProgressCallback().onProgress(request, sent, total);
                    }
                }
            }
        }
    }
}
