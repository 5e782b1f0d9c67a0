/*
 * Retrofit declaration that posts one log map as the request body to /log/main and expects no
 * response body.
 */
package analytics;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;

public interface PushLogApi {
    @POST("/log/main")
    Call<Void> postLog(
            @retrofit2.http.Body Map<String, Object> log
    );
}
