/*
 * Parcelable pair of Int bounds, start and end, with an optional brand.
 */
package com.meta.box.data.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlackItem(
    val start: Int,
    val end: Int,
    val brand: String?
): Parcelable
