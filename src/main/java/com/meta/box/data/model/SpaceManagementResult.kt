package com.meta.box.data.model

/**
 * The games the server asks the client to delete to free storage.
 */
data class SpaceManagementResult(
    val items: ArrayList<SpaceManagementItem>? = null,
)
