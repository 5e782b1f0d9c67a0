package com.meta.biz.mgs.data.model

/**
 * Room command "unit_destroy": the unit (room) [Content.unitIdFromCp] no longer exists.
 */
data class CMDUnitDestroy(val content: Content?) {
    data class Content(val unitIdFromCp: String?)
}
