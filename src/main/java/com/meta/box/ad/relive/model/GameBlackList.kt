/*
 * A blacklist entry made of an id, a data type code and a value.
 */
package com.meta.box.ad.relive.model

import androidx.annotation.Keep

@Keep
data class GameBlackList(
    val id: Int, val dataType: Int, val value: String,

    )
