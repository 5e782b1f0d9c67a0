/*
 * Holds one community article's details: its text, author fields, game circle, block list and
 * reaction counters.
 */
package com.meta.box.data.model.community

/**
 * The counts, isFollow and isLike are var so a loaded instance can be updated in place; blockList
 * and userInfo may be null.
 */
data class ArticleDetailBean(
    val blockIds: String,
    val blockList: List<Block>?,
    val clickCount: Long,
    var commentCount: Long,
    val content: String,
    val createTime: Long,
    val description: String,
    var dizzyCount: Long, // 无语数
    val gameCircleId: String,
    val gameCircleName: String,
    var hateCount: Long, // 反对数
    var isFollow: Int, // 是否关注
    var isLike: Int, // 是否点赞
    val isOfficial: Boolean,
    var likeCount: Long,
    val replyTime: Long,
    val resId: String,
    val title: String?, // 标题
    val uid: String, // 用户ID
    val uname: String, // 用户名
    val uportrait: String, // 用户头像
    val userInfo: CommunityUserInfo?
)
