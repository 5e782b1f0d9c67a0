/*
 * Pairs a circle with a display name; equality and hashing use circleId only.
 */
package com.meta.box.data.model.game.share

data class ShareCircleDisplayInfo(
    val circleInfo: ShareCircleInfo,
    val displayName: CharSequence?
) {
    override fun equals(other: Any?): Boolean {
        // Ignores displayName, so two null circleIds count as equal.
        return circleInfo.circleId == (other as ShareCircleDisplayInfo).circleInfo.circleId
    }

    override fun hashCode(): Int {
        return circleInfo.circleId?.hashCode() ?: 0
    }
}
