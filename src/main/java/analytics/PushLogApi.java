package analytics;

import java.util.Map;

import retrofit.ext.b_2;
import retrofit2.http.POST;

public interface PushLogApi {
    /**
     * Relative path; both push services in PushAnalyticsClient share it.
     */
    @POST("/log/main")
    b_2<Void> postLog(
            @retrofit2.http.Body Map<String, Object> log
    );
}
