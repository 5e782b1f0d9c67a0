/*
 * Describes a share circle: identity, look, and hide and online flags.
 */
package com.meta.box.data.model.game.share

import java.io.Serializable

data class ShareCircleInfo(
    val bgUrl: String?,
    val circleId: String?,
    val description: String?,
    val hide: Boolean,
    val icon: String,
    val name: String,
    val online: Boolean
) : Serializable
