package com.meta.box.data.model

import com.meta.box.data.model.game.MetaAppInfoEntity

/**
 * The my-games row of a game: its id, name, icon, package and download facts, stamped with the
 * time it was made so the list (newest first) shows it on top. Play counts and duration start at 0.
 */
fun MetaAppInfoEntity.toMyGameInfo(): MyGameInfoEntity = MyGameInfoEntity(
    gameId = id,
    appDownCount = appDownCount,
    briefIntro = briefIntro,
    fileSize = fileSize,
    name = displayName,
    iconUrl = iconUrl,
    packageName = packageName,
    updateTime = System.currentTimeMillis(),
    cdnUrl = cdnUrl,
)
