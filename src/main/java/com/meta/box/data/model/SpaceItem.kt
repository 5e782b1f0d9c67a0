/*
 * Developer item of type Space with a dp height (default 5) and a color resource.
 */
package com.meta.box.data.model

import androidx.annotation.ColorRes
import com.meta.box.party.R

data class SpaceItem(
    val heightDp: Float = 5f,
    @ColorRes
    val colorRes: Int = R.color.color_D4D4D4
) : DeveloperItem(DevItemType.Space) {
    companion object {
        /**
         * Only the height differs from the defaults; the color stays the default one.
         */
        val DIVIDER = SpaceItem(0.5f)
        val GraySpace = SpaceItem(15f, R.color.color_ebedf4)
    }
}
