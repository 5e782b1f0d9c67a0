package com.meta.box.function.ad.feed

import android.app.Activity
import androidx.annotation.Keep
import com.meta.box.data.model.recommend.RecommendGameInfo
import java.lang.ref.WeakReference

/**
 * feed 广告信息封装
 */
@Keep
data class InFeedAdTask(
    val activityWeak: WeakReference<Activity>,
    val index: Int,
    val info: RecommendGameInfo,
    var loadStatus: InFeedAdLoadStatus = InFeedAdLoadStatus.NONE
)
