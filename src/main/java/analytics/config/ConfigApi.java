/*
 * Retrofit interface whose two methods POST the given map as the request body to fixed paths and,
 * as Kotlin suspend functions, deliver a ConfigResult through the Continuation.
 */
package analytics.config;

import com.meta.analytics.internal.entity.ConfigResult;

import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.POST;

public interface ConfigApi {
    @POST("/abtest/v2/addNewMemberIntoGroup")
    Object fetchPelriMex(
            @retrofit2.http.Body Map<String, Object> map,
            Continuation<? super ConfigResult> continuation
    );

    @POST("/getPandoraConf")
    Object fetchPandoraConfig(@retrofit2.http.Body Map<String, Object> map, Continuation<? super ConfigResult> continuation);
}
