/*
 * Describes a block an article can belong to, with a nullable selection flag.
 */
package com.meta.box.data.model.community

data class Block(
    val blockId: String?,
    val blockName: String?,
    var isCheck: Boolean? = false,
) {
    /**
     * Power and status codes both use 1 and 2, so compare only within one group.
     */
    companion object {
        const val BLOCK_POWER_LIMIT = 1
        const val BLOCK_POWER_ALL = 2
        const val BLOCK_STATUS_ONLINE = 1
        const val BLOCK_STATUS_OFFLINE = 2
    }
}
