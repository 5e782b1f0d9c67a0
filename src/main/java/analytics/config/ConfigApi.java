package analytics.config;

import com.meta.analytics.internal.entity.ConfigResult;

import java.util.Map;

import pn.d_2;
import wp.o_2;

/**
 * Both endpoints post the request map as the body and return a ConfigResult through the
 * continuation.
 */
public interface ConfigApi {
    @o_2("/abtest/v2/addNewMemberIntoGroup")
    Object fetchPelriMex(
            @wp.a Map<String, Object> map,
            d_2<? super ConfigResult> continuation
    );

    @o_2("/getPandoraConf")
    Object fetchPandoraConfig(@wp.a Map<String, Object> map, d_2<? super ConfigResult> continuation);
}
