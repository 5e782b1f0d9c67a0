/*
 * Holds popup, type, a Long surplusGameTime and an optional message;
 * RealNameDisplayBean.obtain(time) turns popup into type and type into reason.
 */
package com.meta.box.data.model.realname

data class RealNameSurplusGameTime(
    val popup: String,
    val type: String,
    val surplusGameTime: Long,
    val message: String?
){
    companion object {
        /**
         * Lists the known popup string values.
         */
        object Popup {
            const val NO = "no_popup"
            const val REAL_NAME = "realname_popup"
            const val CHILD_LIMIT = "child_limit_popup"
            const val PATRIARCH_GAME = "patriarch_game_popup"
            const val PATRIARCH_TIME = "patriarch_time_popup"
        }
    }
}
