/*
 * Mutable room member record whose relation defaults to the unrelated code and holds one of the
 * three string codes below.
 */
package com.meta.box.data.model.mgs

data class MgsRoomUser(
    var avatar: String? = null,
    var nickname: String? = null,
    var openId: String = "",
    var relation: String = RELATION_UN_RELATED,
    var uuid: String = "",
) {

    companion object {
        const val RELATION_UN_RELATED = "0"

        const val RELATION_APPLY = "1"

        const val RELATION_BOTH = "2"
    }
}
