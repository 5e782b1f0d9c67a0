/*
 * Builds a new list of nine like-icon drawable ids on each call, in the fixed order below; any
 * caller that indexes into it depends on that order, so moving an entry changes which icon an
 * index selects.
 */
package com.meta.box.ui.community.homepage

import com.meta.box.party.R

object LikeIconIds: () -> List<Int> {
    override fun invoke(): List<Int> {
        return mutableListOf<Int>().apply {
            add(R.drawable.icon_user_like0)
            add(R.drawable.icon_user_like11)
            add(R.drawable.icon_user_like1)
            add(R.drawable.icon_user_like3)
            add(R.drawable.icon_user_like4)
            add(R.drawable.icon_user_like5)
            add(R.drawable.icon_user_like6)
            add(R.drawable.icon_user_like7)
            add(R.drawable.icon_user_like8)
        }
    }
}
