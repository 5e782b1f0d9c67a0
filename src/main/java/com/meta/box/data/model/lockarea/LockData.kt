package com.meta.box.data.model.lockarea

/**
 * The lock switches the server decided for this device, and the permissions it was granted.
 */
data class LockData(
    val permissions: List<String> = emptyList(),
    val results: List<LockResult> = emptyList(),
) {
    /** One switch: isHit 1 locks it; cds are its cool-downs (seconds) per event. */
    data class LockResult(
        val key: String,
        val isHit: Int = 0,
        val params: String? = null,
        val cds: List<LockCd> = emptyList(),
    )

    data class LockCd(
        val event: String,
        val cd: Long = 0,
    )
}
