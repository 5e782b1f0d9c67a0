package com.meta.box.data.model.lockarea

/**
 * A stored lock switch: isHit 1 locks it, params are its settings as JSON, and the time it was
 * last requested.
 */
data class LockInfoEntity(
    val key: String,
    val isHit: Int,
    val params: String,
    var lastRequestTimestamp: Long,
) {
    fun isLock(): Boolean = isHit == 1

    companion object {
        /** What a switch with no stored entry counts as (1 locks). */
        val LOCK_DEFAULT: Int = 0
    }
}
