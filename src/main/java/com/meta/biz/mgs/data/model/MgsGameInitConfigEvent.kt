package com.meta.biz.mgs.data.model

import androidx.annotation.Keep

/** Posted across processes when a game hands over its MGS init config (package, game id, api key). */
@Keep
data class MgsGameInitConfigEvent(val packageName: String, val gameId: String, val apiKey: String)
