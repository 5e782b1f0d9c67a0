/*
 * Holds one page of archived games, which may be null, and an end flag. Both classes implement
 * Serializable so instances can go through Java serialization. Each game carries an audit status
 * code that is compared against the companion constants.
 */
package com.meta.box.data.model.archived

import java.io.Serializable

data class ArchivedMainInfo(
    val games: List<Games>?,
    val end: Boolean,
) : Serializable {
    /**
     * likeIt is the only mutable field, so a game's like state can change in place.
     */
    data class Games(
        /**过稿游戏 id */
        val id: Long,
        /**归档id */
        val gid: Long?,
        val ugcGameName: String?,
        /**封面地址*/
        val banner: String?,
        val userName: String?,
        val userIcon: String?,
        val loveQuantity: Long,
        val extend: String?,
        /** 安装包名*/
        val packageName: String?,
        /** 是否点赞*/
        var likeIt: Boolean,
        /**审核id */
        val auditId: Long? = 0,
        /**状态描述 */
        val auditStatusDesc: String? = "",
        /**游戏 拓展 json  */
        val ugcGameExtend: String? = "",
        val auditStatus: Int?,
    ) : Serializable {
        companion object {
            /**** 1 未发布**/
            const val STATUS_UNPUBLISHED = 1

            /**** 2 待审核**/
            const val STATUS_CHECK = 2

            /**** 3 审核通过 **/
            const val STATUS_CHECK_OK = 3

            /**** 4 审核未通过 **/
            const val STATUS_CHECK_FAILED = 4
        }

        /**
         * A null auditStatus, or any value other than STATUS_UNPUBLISHED, returns false.
         */
        fun isUnPublish() = auditStatus != null && auditStatus == STATUS_UNPUBLISHED
    }
}
