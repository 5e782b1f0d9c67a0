/*
 * Lock settings with flags, a package ban list and an optional lock type.
 */
package com.meta.box.data.model

data class LockConfig(
    val lock: Boolean,
    val needReport: Boolean,
    val needClientHandle : Boolean,
    // 黑名单列表
    val banPkgList: List<String>,
    var lockType : Int? = null
){
    companion object {
        /**
         * Values that lockType may hold; it stays null unless set.
         */
        const val TYPE_LOCK_COMMUNITY =1
        const val TYPE_LOCK_XIAOMI = 2
    }
}
