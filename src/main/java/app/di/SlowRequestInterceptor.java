/*
 * An OkHttp interceptor that times each call through the rest of the chain. For failed or slow
 * responses it passes the URL, status code and elapsed milliseconds to ApiMonitor, and it always
 * returns the response untouched.
 */
package app.di;

import app.analytics2.ApiMonitor;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;
import java.net.HttpURLConnection;

public final class SlowRequestInterceptor implements Interceptor {
    public final ApiMonitor monitor;

    public SlowRequestInterceptor(ApiMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        long startTime = System.nanoTime();
        Response response = chain.proceed(request);
        // Truncated to whole milliseconds: 600.9 ms becomes 600 and is not reported, since the
        // test below needs more than 600.
        long duration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);
        int responseCode = response.code();
        // Report server errors, missing endpoints and requests slower than 600 ms
        if ((responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR || responseCode == HttpURLConnection.HTTP_BAD_GATEWAY || responseCode == HttpURLConnection.HTTP_NOT_FOUND || duration > 600)) {
            try {
                // URL without its query string
                String path = kotlin.text.StringsKt.substringBefore(request.url().toString(), "?", request.url().toString());
                if (path.length() > 0) {
                    monitor.recordApiResult(path, responseCode, duration);
                }
            } catch (Throwable th) {
                // Recording failures are swallowed so the response is still returned; an exception
                // from proceed is not caught here.
                kotlin.ResultKt.createFailure(th);
            }
        }
        return response;
    }
}
