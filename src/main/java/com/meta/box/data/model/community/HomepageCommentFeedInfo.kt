/*
 * Holds one comment in a homepage feed, with author data, timestamps and an optional attached
 * article feed.
 */
package com.meta.box.data.model.community

data class HomepageCommentFeedInfo(
    val avatar: String?,
    val _id: String?,
    val commented_id: String?,
    val content: String?,
    var feedDetail: CircleArticleFeedInfo?,
    val module_type: String?,
    val comment_time: Long,
    val reply_time: Long,
    val username: String?,
    var userInfo: CommonUserInfo?,
    var isOfficial: Boolean
) {
    companion object {
        const val COMMENT_TYPE_POST = "BBS"
    }

    /**
     * True only when module_type exactly equals "BBS", so a null or any other value gives false.
     */
    fun isArticle(): Boolean {
        return module_type == COMMENT_TYPE_POST
    }
}
