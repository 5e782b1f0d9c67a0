package com.meta.box.data.model.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One video of the short-video feed: its author, like state ([isLike] 1 = liked), cover and
 * stream, and the game it shows. [progress] is the playback position to resume from, in ms.
 */
@Parcelize
data class VideoItem(
    val itemId: Long,
    var likeCnt: Int,
    var isLike: Int,
    var progress: Long,
    val authorPotrait: String?,
    val authorName: String?,
    var description: String?,
    val cover: VideoCover?,
    val video: VideoInfo,
    val cdnUrl: String?,
    val game: GameInfo,
    var reqId: String?
) : Parcelable
