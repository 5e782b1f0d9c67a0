package com.meta.biz.mgs.data.model

/** The game a searched room belongs to, as the room search answers it. */
data class MgsGameInfoBean(
    val id: String? = null,
    val packageName: String? = null,
    val name: String? = null,
    val icon: String? = null,
)
