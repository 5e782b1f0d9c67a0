package com.meta.box.data.model

/**
 * One page of the user's played games kept on the server.
 */
data class MyGameListApiResult(
    val total: Int = 0,
    val end: Boolean = false,
    val dataList: List<MyGameInfoEntity>? = null,
)
