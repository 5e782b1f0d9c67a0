/*
 * Builds the debug log text for a member-group reply from the vid and the reply's code and
 * message.
 */
package analytics.config

import com.meta.analytics.internal.entity.ConfigResult

internal class IntoResultLog(val result: ConfigResult, val vid: String) : (() -> String) {

    override fun invoke(): String {
        return "pandora_intoMemberGroup%s vid=$vid%s" +
                " code=${result.code}%s" +
                " msg=${result.message}"
    }
}
