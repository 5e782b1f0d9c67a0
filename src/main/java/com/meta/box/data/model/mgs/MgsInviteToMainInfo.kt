/*
 * Serializable record of an invite into a target package and game, carrying the optional room, the
 * origin game and the join mode.
 */
package com.meta.box.data.model.mgs

import com.meta.biz.mgs.data.model.MgsBriefRoomInfo
import java.io.Serializable

data class MgsInviteToMainInfo(
    val toPackageName: String,
    val toGameId: String,
    val roomInfo: MgsBriefRoomInfo?,
    val source: String?,
    val joinMode: Int,
    val fromPackageName: String?,
    val fromGameId: String?,
    val fromTsGame: Boolean,
    val fromUuid: String? = null
) : Serializable
