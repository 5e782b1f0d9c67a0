/*
 * Models a community notice whose message field holds JSON text, along with nested beans for quit
 * or system notices and for comment replies. Gson field naming is used where JSON keys vary. A
 * notice's category is never stored: each check parses message again, pulls out its "type" value
 * and compares it with fixed lists in the companion object. QuitMessageBean classifies itself the
 * same way, but by its source field.
 */
package com.meta.box.data.model.community

import com.google.gson.annotations.SerializedName
import timber.log.Timber
import org.json.JSONObject

data class CircleNoticeWrapper(
    val id: Int,
    val uuid: String?,
    val sourceType: String?,
    val readState: Int,
    val message: String?,
    val activeTime: String?,
    val createTime: Long,
    val tbId: String?
) {
    data class QuitMessageBean(
        val msg: String?,
        val createTime: Long,
        val avatar: String?,
        val type: String?,
        val uuid: String?,
        val username: String?,
        val source: String?,
        val json: String?
    ) {
        /**
         * Plain membership tests, so a null or unlisted source makes both isUser and isSystem
         * return false.
         */
        fun isUser() = sourceUserList.contains(source)
        fun isSystem() = sourceSystemList.contains(source)

        companion object {
            // Built on first access and shared by every QuitMessageBean; contains compares with
            // string equality.
            private val sourceUserList by lazy {
                arrayListOf(SOURCE_PRAISE_CENTER, SOURCE_FORUM_FOLLOW)
            }
            private val sourceSystemList by lazy {
                arrayListOf(SOURCE_FORUM_DEL, SOURCE_COMMENT_DEL, SOURCE_FORUM_TOP, SOURCE_USER_QUIT, SOURCE_PORTRAIT_BAD)
            }
        }

        data class QuitMessageDetail(
            val msg: String?,
            val resId: String?,
            val uuid: String?,
            @SerializedName(value = "portrait", alternate = ["avatar"])
            val portrait: String?,
            @SerializedName(value = "nickname", alternate = ["username"])
            val nickname: String?,
            val gameCircleId: String?,
            val gameCircleName: String?,
            val content: String?,
            val circleCheckStatus: String?
        )
    }

    data class MessageBean(
        val commentDoc: CommentDocBean?,
        val parent: CommentDocBean?,
        val type: String?,
        val data: List<CircleArticleFeedInfo>?,
        val postData: CircleArticleFeedInfo?,
        val uuid: String?
    ) {
        data class CommentDocBean(
            val avatar: String?,
            val commentedId: String? = null,
            val commentTime: Long,
            val content: String?,
            val gender: Int,
            val id: String?,
            val manCheck: Boolean,
            val moduleType: String?,
            val official: Boolean,
            val operationScore: Int,
            val recommendScore: Int,
            val replyTime: Long,
            val replyCount: Int,
            val resourceId: String?,
            val score: Int,
            val source: String?,
            val status: Int,
            val top: Int,
            val ups: Int,
            val username: String?,
            val uuid: String
        )
    }


    // Reads the "type" field from the JSON message; logs and yields null when parsing fails
    private val type: String?
        get() = runCatching {
            // Malformed JSON, a null message or a missing "type" key throws here; the exception is
            // only logged, and type becomes null.
            JSONObject(message).getString(KEY_TYPE)
        }.onFailure {
            Timber.d(it)
        }.getOrNull()

    /**
     * Each call parses message again. For example, {"type":"forum_hate"} makes this return true,
     * while isTypeReply and isTypeSystem return false.
     */
    fun isTypeEvaluate(): Boolean {
        return typeEvaluateList.contains(type)
    }

    /**
     * Matches the strings "0" and "1", so a message with {"type":"1"} (TYPE_LIKE) still counts as
     * a reply here.
     */
    fun isTypeReply(): Boolean {
        return typeReplyList.contains(type)
    }

    /**
     * A null type, from unparseable JSON, compares unequal and yields false.
     */
    fun isTypeSystem(): Boolean {
        return type == TYPE_QUIT
    }

    companion object {
        const val KEY_TYPE = "type"
        const val TYPE_REPLY = "0"
        const val TYPE_LIKE = "1"

        const val SOURCE_PRAISE_CENTER = "praise_center"   // 社区社区收到的赞
        const val SOURCE_FORUM_FOLLOW = "follow"           // 玩家关注自己

        const val SOURCE_FORUM_DEL = "forum_del"           // 自己的帖子被删除
        const val SOURCE_COMMENT_DEL = "comment_delete"    // 自己的评论被删除
        const val SOURCE_FORUM_TOP = "forum_top"           // 自己的帖子被置顶
        const val SOURCE_USER_QUIT = "user_quit"           // 用户被踢出游戏圈
        const val SOURCE_PORTRAIT_BAD = "portrait_bad"

        const val TYPE_FORUM_LIKE = "forum_like"          // 帖子被赞了
        const val TYPE_FORUM_HATE = "forum_hate"          // 帖子被踩了
        const val TYPE_FORUM_DIZZY = "forum_dizzy"        // 帖子被晕了
        const val TYPE_QUIT = "quit"        // 退圈踢圈通告

        /**
         * Lazily built and shared; any type value outside these three strings, null included, is
         * not an evaluation.
         */
        private val typeEvaluateList by lazy {
            arrayListOf(TYPE_FORUM_LIKE, TYPE_FORUM_HATE, TYPE_FORUM_DIZZY)
        }

        private val typeReplyList by lazy {
            arrayListOf(TYPE_REPLY, TYPE_LIKE)
        }
    }
}
