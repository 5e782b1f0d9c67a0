/*
 * Builds debug log text for a config reply, as JSON, or as "null" when the fetch failed.
 */
package analytics.config

import com.meta.analytics.internal.entity.ConfigResult
import util.json.JsonUtils

internal class RemoteConfigLog(val result: ConfigResult?) : (() -> String) {

    override fun invoke(): String {
        return "RemoteConfig=" + (if (result != null) JsonUtils.toJson3(result) else "null")
    }
}
