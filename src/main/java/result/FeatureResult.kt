package result

import com.meta.biz.mgs.data.model.MgsError
import org.json.JSONObject

/** The reply a game (CP) gets for a feature the MGS layer does not offer or that failed to run. */
class FeatureResult {
    companion object {
        fun failure(): String = JSONObject().apply {
            put("code", MgsError.UNKNOWN.errorCode)
            put("message", MgsError.UNKNOWN.errorMsg)
            put("jsonData", "")
        }.toString()
    }
}
