/*
 * Coordinates exiting a game through the MVCore bridge. onFloatClickExitCall stores its exit
 * callback in mwExitAction and sends a float-exit message. If the reply does not succeed with hit
 * equal to 1, the callback runs at once. Otherwise it waits for the listener installed by
 * registerGameProcess. That listener runs and clears the callback when a ue.action.game.exit
 * message arrives, so a deferred callback runs only after registerGameProcess has been called.
 */
package com.meta.box.function.metaverse.biztemp

import android.app.Application
import android.text.TextUtils
import app.bridge.MVCore
import app.util2.GsonHolder
import logging.Logger2
import org.json.JSONObject
import com.meta.box.function.metaverse.bean.IMWMsg
import timber.log.Timber

object MWBizTemp {

    /**
     * Holds at most one pending exit callback, and each new exit call replaces it.
     */
    private var mwExitAction: MWMsgAction? = null

    private fun sendToMW(msg: IMWMsg): ReceiveMsg {
        return MVCore.instance.provider.invokeBridge(msg.toJson()).apply {
            Timber.Forest.d("$this")
        }.let {
            ReceiveMsg.fromJson(it)
        }
    }

    fun killGameProcess() {
        MVCore.instance.provider.invokeBridge(BridgeInvoke.killGameProcess())
    }

    fun onFloatClickExitCall(beforeHandle: (() -> Unit)? = null, onInvoke: (() -> Unit)? = null) {
        mwExitAction = MWMsgAction().apply {
            this.onInvoke = onInvoke
        }
        beforeHandle?.invoke()
        sendToMW(FloatExitGameMsg()).also {
            // A failed reply or any hit value other than 1 runs the callback now instead of
            // deferring it.
            if (!it.isSuccess() || !it.check("hit", 1)) {
                onInvoke?.invoke()
            }
        }

    }


    // Runs the pending exit action once the game reports that it has exited
    fun registerGameProcess(app: Application) {
        MVCore.instance.provider.addListener {
            val exitMsg = runCatching {
                val json = JSONObject(it)
                if (TextUtils.equals(json.optString("action", ""), "ue.action.game.exit")) {
                    // Malformed JSON or a failed parse becomes null through runCatching, so the
                    // message is ignored.
                    val data = json.optJSONObject("data").toString()
                    GsonHolder.gson.fromJson(data, GameExitMsg::class.java)
                } else {
                    null
                }
            }.getOrNull()
            if (exitMsg != null) {
                mwExitAction?.onInvoke?.invoke()
                // Clearing it keeps one exit message from running the same callback again.
                mwExitAction = null
            }
        }
    }


}
