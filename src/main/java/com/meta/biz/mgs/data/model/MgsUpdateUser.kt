/*
 * Describes one member change, where operateType and unitType are plain strings compared against
 * the Join/Leave and Room/Team constants.
 */
package com.meta.biz.mgs.data.model

data class MgsUpdateUser(
    var openUserInfoVO: Member? = null,
    var operateType: String? = null,
    var unitIdFromCp: String? = null,
    var unitType: String? = null
) {
    companion object {
        /**
         * 房间状态
         */
        const val ROOM_STATUS = "Room"

        /**
         * Team unit type, the counterpart of ROOM_STATUS for unitType.
         */
        const val TEAM_STATUS = "Team"

        /**
         * 加入房间
         */
        const val ROOM_JOIN = "Join"

        /**
         * 离开房间
         */
        const val ROOM_LEAVE = "Leave"
    }
}
