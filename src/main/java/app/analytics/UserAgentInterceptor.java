/*
 * OkHttp interceptor that replaces each request's User-Agent with the device's default one and
 * adds the app key header taken from PandoraConfig. The user-agent string is computed lazily on
 * the first request and then reused for the life of the interceptor.
 */
package app.analytics;

import android.content.Context;
import android.webkit.WebSettings;

import kotlin.LazyKt;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserAgentInterceptor implements Interceptor {
    public final Pandora.PandoraConfig config;
    public final kotlin.Lazy userAgent;
    public final Context context;

    public UserAgentInterceptor(Pandora.PandoraConfig config, Context context) {
        this.config = config;
        this.context = context;

        // 读取默认 User-Agent，不可打印的字符转成 Unicode 转义序列
        final class UserAgentLambda extends Lambda implements kotlin.jvm.functions.Function0 {
            UserAgentLambda() {
                super(0);
            }

            @Override
            public Object invoke() {
                Context context = UserAgentInterceptor.this.context;
                Intrinsics.checkNotNullParameter(context, "context");

                String userAgentStr;
                try {
                    // If WebSettings throws, the http.agent system property is used instead; null
                    // or empty from either source gives an empty User-Agent.
                    userAgentStr = WebSettings.getDefaultUserAgent(context);
                } catch (Exception e) {
                    userAgentStr = System.getProperty("http.agent");
                }

                StringBuilder builder = new StringBuilder();
                if (userAgentStr != null && userAgentStr.length() != 0) {
                    int length = userAgentStr.length();
                    for (int index = 0; index < length; index++) {
                        char ch = userAgentStr.charAt(index);
                        if (ch > 31 && ch < 127) {
                            builder.append(ch);
                        } else {
                            String escaped = String.format("\\u%04x", Arrays.copyOf(new Object[]{Integer.valueOf(ch)}, 1));
                            Intrinsics.checkNotNullExpressionValue(escaped, "java.lang.String.format(format, *args)");
                            builder.append(escaped);
                        }
                    }
                }

                String result = builder.toString();
                Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
                return result;
            }
        }
        // Kotlin's lazy is synchronized by default, so concurrent first requests compute the
        // string once.
        this.userAgent = LazyKt.lazy(new UserAgentLambda());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Removing the old header first leaves exactly one User-Agent, whereas addHeader alone
        // would append a second; the app key header goes out with every request.
        Request request = chain.request().newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", (String)this.userAgent.getValue())
                .addHeader("X-MCS-AppKey", this.config.appKey)
                .build();
        Response response = chain.proceed(request);
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
        return response;
    }
}
