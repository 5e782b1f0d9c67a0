/*
 * Holds a room user's profile plus a relation code string that defaults to "0", the unrelated
 * constant.
 */
package com.meta.biz.mgs.data.model

data class MgsRoomUser(
    var avatar: String? = null,
    var nickname: String? = null,
    var openId: String = "",
    var relation: String = "0",  // 0 无关系，1 我收到的申请，2 互相关注
    var uuid: String = ""
) {
    companion object {
        const val RELATION_UN_RELATED = "0"
        const val RELATION_APPLY = "1"
        const val RELATION_BOTH = "2"
    }
}
