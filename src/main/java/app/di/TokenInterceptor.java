/*
 * OkHttp interceptor that watches responses for authorization failures without altering them. On a
 * 200, the whole body is buffered, gunzipped into a copy if needed, decoded and parsed as ApiCode.
 * A body code of 401, or an HTTP 401 status, posts TokenInvalid to the default EventBus, telling
 * whether the request had an Authorization header. Other statuses pass through.
 */
package app.di;

import com.meta.box.BuildConfig;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.data2.ApiCode;
import app.data2.TokenInvalid;
import app.util2.GsonHolder;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public final class TokenInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String string;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Response proceed = null;
        try {
            // Network failures propagate unchanged, and nothing is posted for them.
            proceed = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }
        int code = proceed.code();
        if (code == 200) {
            long nanoTime = System.nanoTime();
            ResponseBody body = proceed.body();
            // A 200 response here must carry a body; checkNotNull throws otherwise.
            kotlin.jvm.internal.Intrinsics.checkNotNull(body);
            Headers headers = proceed.headers();
            BufferedSource source = body.source();
            // Buffers the entire body inside the source, so it can be inspected through clones
            // while the bytes stay readable for the caller.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            if (kotlin.text.StringsKt.equals("gzip", headers.get("Content-Encoding"), true)) {
                // Decompression reads from a clone, so the original compressed bytes stay in the
                // source buffer.
                GzipSource gzipSource = new GzipSource(buffer.clone());
                try {
                    Buffer buffer2 = new Buffer();
                    buffer2.writeAll(gzipSource);
                    buffer = buffer2;
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(gzipSource, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(gzipSource, null);
            }
            MediaType contentType = body.contentType();
            Charset charset;
            // UTF-8 is used when there is no content type or when the content type names no
            // charset.
            if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
                charset = StandardCharsets.UTF_8;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            }
            String readString = buffer.clone().readString(charset);
            if (BuildConfig.LOG_DEBUG) {
                timber.log.Timber.Forest.d("tokenInterceptor bodyString:" + readString, new Object[0]);
            }
            GsonHolder gsonHolder = GsonHolder.INSTANCE;
            Object obj = null;
            try {
                // A body that is not ApiCode JSON is logged and leaves obj null, so no event is
                // posted for it.
                obj = GsonHolder.GSON.fromJson(readString, ApiCode.class);
            } catch (Exception e) {
                timber.log.Timber.Forest.e(e);
            }
            ApiCode apiCode = (ApiCode) obj;
            // For example, HTTP 200 with the body {"code":401} takes this branch, and any other
            // body code does not.
            if (apiCode != null && apiCode.code == 401) {
                String header = request.header("Authorization");
                // True when the header is absent or is the empty string.
                boolean tokenIsNullOrEmpty = header == null || header.length() == 0;
                if (BuildConfig.LOG_DEBUG) {
                    timber.log.Timber.Forest.e(new StringBuilder("tokenInterceptor token error apiCode:").append(apiCode.code).append(", tokenIsNullOrEmpty:").append(tokenIsNullOrEmpty).append(", url:").append(request.url()).toString(), new Object[0]);
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new TokenInvalid(tokenIsNullOrEmpty));
            }
            // The elapsed time covers only buffering, decoding and parsing, not the network call.
            long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime);
            if (apiCode != null) {
                int code2 = apiCode.code;
                string = String.valueOf(code2);
            } else {
                string = null;
            }
            // This line logs regardless of LOG_DEBUG, and the code prints as null when parsing
            // failed.
            timber.log.Timber.Forest.d(new StringBuilder("tokenInterceptor apiCode:").append(string).append(" tookMs:").append(millis).toString(), new Object[0]);
        } else if (code == 401) {
            String header2 = request.header("Authorization");
            boolean tokenIsNullOrEmpty = header2 == null || header2.length() == 0;
            if (BuildConfig.LOG_DEBUG) {
                timber.log.Timber.Forest.e("tokenInterceptor token error code:" + code + ", tokenIsNullOrEmpty:" + tokenIsNullOrEmpty + ", url:" + request.url(), new Object[0]);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new TokenInvalid(tokenIsNullOrEmpty));
        }
        // The response is returned as received, with its body still unread by the caller.
        return proceed;
    }
}
