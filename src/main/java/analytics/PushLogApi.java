package analytics;

import java.util.Map;

import retrofit.ext.b_2;
import wp.o_2;

public interface PushLogApi {
    /**
     * Relative path; both push services in PushAnalyticsClient share it.
     */
    @o_2("/log/main")
    b_2<Void> postLog(
            @wp.a Map<String, Object> log
    );
}
