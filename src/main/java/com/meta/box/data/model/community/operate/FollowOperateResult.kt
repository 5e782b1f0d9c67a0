package com.meta.box.data.model.community.operate

import android.os.Parcelable
import com.meta.box.data.model.community.UserFansResult
import kotlinx.parcelize.Parcelize

/**
 * A follow or unfollow of another user, handed between the community screens: whom, the user as
 * the lists show them, and whether they are followed now (null when not known).
 */
@Parcelize
data class FollowOperateResult(
    val otherUuid: String,
    val userInfo: UserFansResult.UserFansInfo?,
    val isFollow: Boolean?,
) : Parcelable
