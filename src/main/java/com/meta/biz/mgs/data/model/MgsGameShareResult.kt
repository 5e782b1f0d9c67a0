/*
 * Holds share display fields and nested content; autoFriend is an untyped, non-null Any.
 */
package com.meta.biz.mgs.data.model

data class MgsGameShareResult(
    val appName: String?,
    val autoFriend: Any,
    val content: MgsGameShareInfo?,
    val icon: String?,
    val jumpUrl: String?,
    val shareId: String?,
    val subtitle: String?,
    val title: String?
)
