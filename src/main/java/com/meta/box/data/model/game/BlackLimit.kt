/*
 * Parcelable wrapper whose list of BlackItem entries may be null or empty.
 */
package com.meta.box.data.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlackLimit(
    val list: ArrayList<BlackItem>?,
) : Parcelable
