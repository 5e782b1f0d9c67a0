/*
 * Finishes an in-app game update for a BaseGameDetailFragment by deleting the downloaded update
 * file off the main thread. It then either sends a failure event and resets the update button, or
 * sends a completion event and launches the game. Both branches set installingUpdate back to
 * false, so the attempt counts as ended whichever path runs.
 */
package com.meta.box.ui.detail.base

import app.analytics.Pandora
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.party.R
import app.analytics2.EventNames
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.handlers.toast

suspend fun BaseGameDetailFragment.installUpdateCoroutine(launchAfterInstall: Boolean, metaAppInfoEntity: MetaAppInfoEntity) {
    // The file is deleted on the IO dispatcher before either branch runs, so it is removed whether
    // or not the game is launched.
    withContext(Dispatchers.IO) {
        downloadInteractor.getUpdateFile(metaAppInfoEntity).delete()
    }
    if (!launchAfterInstall) {
        val failParams = arrayOf("gameid" to metaAppInfoEntity.id, "packagename" to metaAppInfoEntity.packageName)
        val failEvent = Pandora.instance.newEvent(EventNames.updateGameFail)
        for (param in failParams) {
            failEvent.put(param.first, param.second)
        }
        failEvent.send()
        toast("安装更新失败，请重试")
        getBtnUpdate().setState(0)
        // Size in MB, truncated to one decimal place; empty when unknown
        val fileSize = metaAppInfoEntity.fileSize
        val fileSizeText = if (fileSize <= 1L) {
            ""
        } else {
            val pow = Math.pow(10.0, 1.0)
            // Dividing bytes by 1048576 gives MiB, and multiplying by 10 before truncating to a
            // Long keeps one decimal place: 5,000,000 bytes gives 47.68, then 47, then "4.7 M".
            BigDecimal(((fileSize.toDouble() / 1048576 * pow).toLong() / pow).toString()).toPlainString() + " M"
        }
        getBtnUpdate().setCurrentTextAndIcon(
            "更新游戏 " + fileSizeText,
            R.drawable.icon_game_detail_update
        )
        installingUpdate = false
        return
    }
    val finishParams = arrayOf("gameid" to metaAppInfoEntity.id, "packagename" to metaAppInfoEntity.packageName)
    val finishEvent = Pandora.instance.newEvent(EventNames.updateGameFinish)
    for (param in finishParams) {
        finishEvent.put(param.first, param.second)
    }
    finishEvent.send()
    adjustButtonsLayout(3)
    updateGame = false
    startLaunchGame(metaAppInfoEntity)
    installingUpdate = false
}
