/*
 * Answers a game's query for its cached player action. It parses the JSON request, looks up the
 * stored room info by the request's package name, and replies through the callback with a JSON
 * envelope of code, message and jsonData. A parse failure replies at once in the caller's context
 * with the invalid-parameter error. Later replies are launched on the main dispatcher in the
 * app-wide scope.
 */
package com.meta.biz.mgs.ipc.manager

import com.meta.biz.mgs.data.model.MgsError
import com.meta.box.data.model.mgs.request.MgsCommonRequest
import coroutine.CoroutineScopes as Scopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.util2.GsonHolder as GsonUtil

class QueryPlayerActionCoroutine(
    private val json: String,
    private val callback: (String) -> Unit,
    private val manager: MgsManager,
) {
    suspend operator fun invoke() {
        timber.log.Timber.tag("DevUser_MgsManager").d("queryPlayerAction --> json: $json")
        // Unparsable or empty json, or any other failure, is reported back as an invalid parameter
        val request: MgsCommonRequest = try {
            // The inner catch only logs and rethrows, so the outer catch still builds the reply; a
            // null result from Gson is turned into an exception so it takes the same path.
            try {
                GsonUtil.gson.fromJson(json, MgsCommonRequest::class.java)
                    ?: throw IllegalArgumentException("empty request")
            } catch (e: Exception) {
                timber.log.Timber.Forest.e(e)
                throw e
            }
        } catch (e: Throwable) {
            timber.log.Timber.tag("DevUser_MgsResultUtil").e("checkCpError : $e")
            val error = MgsError.INVALID_PARAMETER
            val errorMsg = error.errorMsg
            val errorCode = error.errorCode
            callback(
                JSONObject().apply {
                    put("code", errorCode)
                    put("message", errorMsg)
                    put("jsonData", "")
                }.toString()
            )
            // Yielding null makes the elvis return end invoke after the error reply, so no lookup
            // happens.
            null
        } ?: return

        // This is null when nothing is cached for the package, and then the success reply carries
        // jsonData "{}".
        val roomInfo = manager.repository.mgsKv.getRoomInfo(request.packageName)
        val resultJson = JSONObject()
        timber.log.Timber.tag("DevUser_MgsManager").d("queryPlayerAction --> cache roomInfo $roomInfo")

        // Any exception while filling the result or launching the reply lands here and becomes the
        // invalid-parameter reply instead.
        kotlin.runCatching {
            roomInfo?.let {
                resultJson.apply {
                    // A null room id or invite id is sent as an empty string rather than left out.
                    put("roomIdFromCp", it.roomInfo?.roomIdFromCp ?: "")
                    put("action", it.joinMode)
                    put("mgsCpRead", it.mgsCpRead)
                    put("inviteOpenId", it.inviteOpenId ?: "")
                }
            }
            Scopes.appScope().launch(Dispatchers.Main) {
                callback(
                    JSONObject().apply {
                        put("code", 200)
                        put("message", "success")
                        put("jsonData", resultJson.toString())
                    }.toString()
                )
            }
        }.onFailure {
            Scopes.appScope().launch(Dispatchers.Main) {
                val error = MgsError.INVALID_PARAMETER
                callback(
                    JSONObject().apply {
                        put("code", error.errorCode)
                        put("message", error.errorMsg)
                        put("jsonData", "")
                    }.toString()
                )
            }
        }
    }
}
