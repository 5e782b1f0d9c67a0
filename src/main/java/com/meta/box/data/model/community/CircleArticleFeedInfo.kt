/*
 * Models one community feed post as read from JSON by Gson, with display fields, reaction counters
 * and a reaction status. A tapped reaction first goes through getOppositeEvaluate to get the
 * status to switch to. evaluateCopy then returns a new instance with that status and its like,
 * hate and dizzy counters adjusted, leaving the receiver's counters unchanged.
 */
package com.meta.box.data.model.community

import com.google.gson.annotations.SerializedName

data class CircleArticleFeedInfo(
    val resId: String?,//资源ID
    val uid: String?,//用户ID
    val uname: String?,//用户昵称
    val uportrait: String?,//用户头像
    val description: String?,//帖子简述
    var likeCount: Long,//点赞数量
    var commentCount: Long,//评论数量
    @SerializedName("isLike")
    var evalutestatus: Int,//是否点赞 0为无赞操作，1为点赞，-1为点踩
    var isFollow: Int,//是否关注
    val replyTime: Long,//回复时间，时间戳，毫秒
    val createTime: Long,
    val gameCircleName: String?, //游戏圈名称
    val title: String?,//标题
    val content: String?,
    var hateCount: Long,//点踩数量
    var dizzyCount: Long,//晕数量
    var clickCount: Long,//点击量
    val isOfficial: Boolean,//是否官方 true为是
    val topCommentList: List<TopComment>?,//置顶四条评论
    var userInfo: CommunityUserInfo?,//用户信息

    var articleList: List<ArticleContentInfo>?,//展示的图片或视频列表
    var postShowingContent: String?,//展示的标题或文字内容
    var showingVideoBean: ArticleContentInfo.VideoBean?,//展示的视频内容
) {
    /**
     * Reaction codes stored in evalutestatus; evaluateCopy matches them to pick which counter
     * moves.
     */
    companion object {
        //0为无赞操作
        const val STATUS_NONE = 0

        //1为点赞
        const val STATUS_LIKE = 1

        //-1为点踩
        const val STATUS_HATE = -1

        //晕
        const val STATUS_DIZZY = 2
    }

    /**
     * oldEvaluate must be the status the current counters reflect, or the counts drift; codes
     * outside these constants move no counter.
     */
    fun evaluateCopy(oldEvaluate: Int, newEvaluate: Int): CircleArticleFeedInfo {
        return copy(evalutestatus = newEvaluate).apply {
            val select = newEvaluate != STATUS_NONE
            // When one side is STATUS_NONE only one counter moves, e.g. NONE to LIKE adds 1 to
            // likeCount, DIZZY to NONE takes 1 from dizzyCount, and NONE to NONE changes nothing.
            if (newEvaluate == STATUS_NONE || oldEvaluate == STATUS_NONE) {
                if (select) {
                    when (newEvaluate) {
                        STATUS_HATE -> hateCount += 1
                        STATUS_LIKE -> likeCount += 1
                        STATUS_DIZZY -> dizzyCount += 1
                    }
                } else {
                    when (oldEvaluate) {
                        STATUS_HATE -> hateCount -= 1
                        STATUS_LIKE -> likeCount -= 1
                        STATUS_DIZZY -> dizzyCount -= 1
                    }
                }
                return@apply
            }

            //取消原状态
            when (oldEvaluate) {
                STATUS_HATE -> hateCount -= if (select) 1 else -1
                STATUS_LIKE -> likeCount -= if (select) 1 else -1
                STATUS_DIZZY -> dizzyCount -= if (select) 1 else -1
            }

            //选择新状态
            when (newEvaluate) {
                STATUS_HATE -> hateCount += if (select) 1 else -1
                STATUS_LIKE -> likeCount += if (select) 1 else -1
                STATUS_DIZZY -> dizzyCount += if (select) 1 else -1
            }
        }
    }

    /**
     * Tapping the current reaction yields STATUS_NONE, an undo; any other code yields eval itself,
     * e.g. status LIKE with eval HATE gives HATE.
     */
    fun getOppositeEvaluate(eval: Int): Int {
        return if (evalutestatus == eval) STATUS_NONE else eval
    }

    /**
     * One pinned comment from topCommentList, held as received, with no logic of its own.
     */
    data class TopComment(
        val avatar: String?,//头像
        val comment_time: String?, //评论时间
        val complaint_count: Int, //	举报数
        val content: String?, //评论内容
        val floor: Int, //楼层
        val gender: Int, //0女1男
        val isOfficial: Boolean, //是否官方
        val man_check: Boolean, //人工审核
        val module_type: String?, //评论资源类型
        val operation_score: Int, //运营分数
        val recommend_score: Int, //推荐分数
        val reply_count: Int, //回复数
        val resource_id: String?, //资源id
        val score: Int, //分数
        val source: String?, //来源
        val status: Int, //	1为顶置
        val task_id: String?, //计算分数的taskid
        val top: Int, //1为置顶
        val ups: Int, //点赞数
        val username: String?, //用户名
        val uuid: String? //评论ID
    )
}
