package com.meta.box.data.model.community.operate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What happened to a post on its detail screen, handed back to the feeds that list it: the post,
 * its author, its blocks, and each count or state that changed there (null when it did not).
 */
@Parcelize
data class ArticleOperateResult(
    val resId: String?,
    var uuid: String? = null,
    var blockIdList: List<String>? = null,
    var clickCount: Long? = null,
    var isDelete: Boolean = false,
    var evaluateType: Int? = null,
    var likeCount: Long? = null,
    var dizzyCount: Long? = null,
    var hateCount: Long? = null,
    var commentCount: Long? = null,
    var isFollow: Boolean? = null,
) : Parcelable
