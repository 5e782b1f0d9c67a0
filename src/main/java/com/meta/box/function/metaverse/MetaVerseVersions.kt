/*
 * Wraps a list of version strings, and @Keep protects it from shrinking.
 */
package com.meta.box.function.metaverse

import androidx.annotation.Keep

@Keep
data class MetaVerseVersions(
    val versions: List<String>
)
