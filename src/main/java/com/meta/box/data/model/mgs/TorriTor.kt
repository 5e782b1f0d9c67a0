/*
 * Pairs optional message text with optional extra data, and either may be null.
 */
package com.meta.box.data.model.mgs

data class TorriTor(
    val content: String?,
    val torriTorExtra: TorriTorExtra?
)
