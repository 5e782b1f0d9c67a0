/*
 * Holds a nullable list of game entries plus an end flag; each entry's likeIt is mutable while its
 * other fields stay fixed.
 */
package com.meta.box.data.model.editor

data class UgcGameInfo(
    val games: List<Games>?,
    val end: Boolean
) {
    data class Games(
        val id: Long,
        val packageName: String?,
        val ugcGameName: String?,
        val banner: String?,
        val userName: String?,
        val userIcon: String?,
        val loveQuantity: Long = 0, //点赞数
        var likeIt: Boolean = false //是否点赞
    )
}
