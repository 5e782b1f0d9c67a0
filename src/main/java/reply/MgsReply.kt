package reply

import app.util2.GsonHolder
import com.meta.biz.mgs.data.model.MgsError
import com.meta.biz.mgs.data.model.MgsResult
import com.meta.biz.mgs.ipc.manager.MgsManager
import org.json.JSONObject

/**
 * The replies MgsManager hands a game (CP): one JSON envelope of code, message and jsonData, code
 * 200 for a success.
 */
private fun reply(code: Int, message: String, jsonData: String, callback: (String) -> Unit) {
    callback(JSONObject().apply {
        put("code", code)
        put("message", message)
        put("jsonData", jsonData)
    }.toString())
}

/** A success carrying data: a string as it is, anything else as its JSON, nothing as "". */
fun MgsManager.sendSuccess(data: Any?, callback: (String) -> Unit) {
    reply(200, "success", data as? String ?: data?.let { GsonHolder.gson.toJson(it) } ?: "", callback)
}

/** A failed call, with the code and message the result carries. */
fun MgsManager.sendFailure(result: MgsResult<Any?>, callback: (String) -> Unit) {
    reply(result.code, result.message, "", callback)
}

/** One of the MGS layer's own errors. */
fun MgsManager.sendError(error: MgsError, callback: (String) -> Unit) {
    reply(error.errorCode, error.errorMsg, "", callback)
}
