/*
 * Pairs a stored game row with list display flags, copying some of the row's fields once at
 * construction.
 */
package com.meta.box.data.model

data class MyGameItem(
    val entity: MyGameInfoEntity,
    var inMyGame:Boolean,
    var isHistoryGame:Boolean = false,
    var selected:Boolean = false,
    val itemType:Int = 0
) {
    var isLock = false
    /**
     * These are snapshots, so later edits to entity's vars don't show here; a null packageName
     * becomes an empty string.
     */
    val gameId = entity.gameId
    val packageName = entity.packageName ?: ""
    val cdnUrl = entity.cdnUrl
    val iconUrl = entity.iconUrl
    val name = entity.name
}
