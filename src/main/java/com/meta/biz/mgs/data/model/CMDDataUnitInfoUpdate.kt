package com.meta.biz.mgs.data.model

/**
 * Room command "unit_info_update": the new state of the unit (room) [Content.unitIdFromCp].
 */
data class CMDDataUnitInfoUpdate(val content: Content?) {
    data class Content(val unitIdFromCp: String?, val state: Int?)
}
