/*
 * Posts analytics log maps to a push logging endpoint through Retrofit services built by the
 * shared ApiClient. Both services are created lazily, so the host is chosen from debugMode on the
 * first getValue call rather than in the constructor. sendEvent goes only through the realtime
 * service and runs the call synchronously on the calling thread.
 */
package analytics;

import app.http.ApiClient;
import app.util2.PackageUtils;
import retrofit2.Response;

import java.io.IOException;
import java.util.Map;

public final class PushAnalyticsClient {
    public final ApiClient serviceFactory;
    public final kotlin.Lazy pushService;
    public final kotlin.Lazy realtimePushService;

    /**
     * 推送日志
     */
    public PushAnalyticsClient(ApiClient serviceFactory) {
            this.serviceFactory = serviceFactory;

            this.pushService = PackageUtils.createLazy(new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    String push;
                    ApiClient client = PushAnalyticsClient.this.serviceFactory;
                    // debugMode true selects the https host; false selects this build's host
                    // (BuildConfig).
                    if (client.debugMode) {
                        push = "https://push.stats.example";
                    } else {
                        push = com.meta.box.BuildConfig.ANALYTICS_PUSH_URL;
                    }
                    return client.createService(PushLogApi.class, push);
                }
            });

            // Outside debug mode this resolves to the same BuildConfig host as pushService; only
            // the debug hosts differ between the two.
            this.realtimePushService = PackageUtils.createLazy(new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    String realtimePush;
                    ApiClient client = PushAnalyticsClient.this.serviceFactory;
                    if (client.debugMode) {
                        realtimePush = "https://rt-push.stats.example";
                    } else {
                        realtimePush = com.meta.box.BuildConfig.ANALYTICS_PUSH_URL;
                    }
                    return client.createService(PushLogApi.class, realtimePush);
                }
            });
        }

    public final boolean sendEvent(Map<String, ? extends Object> params) throws IOException {
        // execute() blocks until the response arrives. Network failures surface as IOException,
        // while an HTTP error code returns a Response whose isSuccessful is false; only codes 200
        // to 299 yield true.
        Response<Void> response = ((PushLogApi) this.realtimePushService.getValue()).postLog((Map<String, Object>) params).execute();
        return response.isSuccessful();
    }
}
