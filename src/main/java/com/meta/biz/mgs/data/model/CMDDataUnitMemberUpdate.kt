package com.meta.biz.mgs.data.model

/**
 * Room command "unit_member_update": one member ([Content.openUserInfoVO]) did
 * [Content.operateType] ("Join" or "Leave") in the unit (room) [Content.unitIdFromCp].
 */
data class CMDDataUnitMemberUpdate(val content: Content?) {
    data class Content(val unitIdFromCp: String?, val operateType: String?, val openUserInfoVO: Member?)
}
