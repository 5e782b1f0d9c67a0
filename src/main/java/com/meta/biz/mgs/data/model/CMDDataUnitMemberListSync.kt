package com.meta.biz.mgs.data.model

/**
 * Room command "unit_member_sync": the full member list of the unit (room) [Content.unitIdFromCp].
 */
data class CMDDataUnitMemberListSync(val content: Content?) {
    data class Content(val unitIdFromCp: String?, val members: ArrayList<Member>?)
}
