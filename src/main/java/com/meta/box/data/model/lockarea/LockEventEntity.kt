package com.meta.box.data.model.lockarea

/**
 * A stored cool-down of a lock switch for one event, in milliseconds.
 */
data class LockEventEntity(
    val key: String,
    val event: String,
    var cd: Long,
)
