/*
 * Holds one recommended-game feed entry on top of GameInfo, with feed state such as ad info, post,
 * style and the two content types. contentType2 sets the "from_type" value that getAdParams puts
 * in its map, while isCache, cacheType and hasRec together pick getIsSpec's result. isAd reads
 * contentType, and isVideo reads type.
 */
package com.meta.box.data.model.recommend

import com.meta.box.data.model.game.GameInfo
import com.meta.box.function.ad.feed.InFeedAdLoadStatus

/**
 * 推荐游戏信息
 */
data class RecommendGameInfo(
    /**
     * hasRec 是否有推荐游戏返回
     */
    var hasRec: Int?,
    var isCache: Boolean,
    var cacheType: Int,
    val video: BraroRia? = null,
    val autoPlay: Boolean = false,
    val type: String? = null,
    var centralDirectorySHA1: String? = "",
    val appVersionCode: Long = 0,
    val installEnvStatus: String? = null,
    val regenerationMode: String? = null,
    var isAdvertising: Boolean = false,
) : GameInfo() {
    var extra: String? = null
    var homeAdInfo: HomeAdInfo? = null
    var post: PostInfo? = null

    var style: Int = 0
    var contentType: String = ""
    var contentType2: String? = ""

    var inFeedAdLoadStatus = InFeedAdLoadStatus.NONE

    fun fromAdType(): Boolean {
        return contentType2 == FROM_TYPE_AD
    }

    fun fromRecType(): Boolean {
        return contentType2 == FROM_TYPE_REC
    }

    fun getAdParams(): HashMap<String, Any> {
        // contentType2 "AD" gives "ad" and "GAME" gives "rec"; null, empty or any other value
        // gives "default".
        val from = if (fromAdType()) {
            "ad"
        } else if (fromRecType()) {
            "rec"
        } else {
            "default"
        }
        val map = hashMapOf<String, Any>(
            "from_type" to from
        )
        // serv_extras is added only when extra is non-null and non-empty, so the map holds one or
        // two entries.
        if (extra?.isNotEmpty() == true) {
            map["serv_extras"] = (extra ?: "")
        }
        return map
    }

    fun getIsSpec(): Int {
        return when {
            // A cached item returns cacheType whatever hasRec is; otherwise hasRec 1 gives 0, and
            // null or any other value gives 1.
            isCache -> {
                cacheType
            }

            hasRec == 1 -> {
                0
            }

            else -> {
                1
            }
        }
    }

    // 内容类型是否为广告
    val isAd get() = CONTENT_TYPE_AD == contentType

    val isVideo get() = "video" == type

    companion object {
        private const val FROM_TYPE_REC = "GAME"
        private const val FROM_TYPE_AD = "AD"

        const val CONTENT_TYPE_REC = "GAME"
        const val CONTENT_TYPE_AD = "AD"
    }
}
