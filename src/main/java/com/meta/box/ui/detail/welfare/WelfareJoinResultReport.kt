package com.meta.box.ui.detail.welfare

import androidx.fragment.app.Fragment
import app.analytics.Pandora
import app.analytics2.EventNames
import com.meta.box.data.model.welfare.WelfareJoinResult

/**
 * Reports the answer of a welfare claim made on a detail page: the game, the welfare and whether
 * the claim went through (join info present) or why it did not (the answer's message).
 */
fun Fragment.handleWelfareJoinResult(result: WelfareJoinResult) {
    val welfareInfo = result.welfareInfo
    val success = result.welfareJoinInfo != null
    Pandora.instance.newEvent(EventNames.eventGameDetailWelfareGetResult)
        .put("gameid", (result.metaAppInfoEntity?.id ?: welfareInfo?.gameId ?: 0L).toString())
        .put("game_package", result.metaAppInfoEntity?.packageName ?: "")
        .put("welfareid", welfareInfo?.activityId ?: "")
        .put("welfare_type", welfareInfo?.actType ?: "")
        .put("result", if (success) "success" else "fail")
        .put("reason", if (success) "" else result.message ?: "")
        .send()
}
