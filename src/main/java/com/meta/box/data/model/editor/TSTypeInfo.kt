package com.meta.box.data.model.editor

data class TSTypeInfo(
    val code: String,
    val packageName: String?,
    val tags: ArrayList<Int>?,
    val type: Int,
    val displayName: String?
) {
    companion object {
        private const val MGS_TAG = 1
        private const val PGC_TYPE = 1
        private const val UGC_TYPE = 2
    }
    /**
     * True only when tags is non-null and contains 1; null tags give false.
     */
    fun isMgsGame() = tags?.contains(MGS_TAG) == true
    /**
     * Only a type equal to 2 counts; 1 or anything else gives false.
     */
    fun isUgcGame() = type == UGC_TYPE
}
