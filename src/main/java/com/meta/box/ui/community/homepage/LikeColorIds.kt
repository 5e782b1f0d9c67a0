/*
 * Builds a new mutable list of nine colour resource ids on every call, so each caller gets its own
 * copy; indices follow the add order, starting with user_like0 at 0.
 */
package com.meta.box.ui.community.homepage

import com.meta.box.party.R

object LikeColorIds: () -> List<Int> {
    override fun invoke(): List<Int> {
        return mutableListOf<Int>().apply {
            add(R.color.user_like0)
            add(R.color.user_like1)
            add(R.color.user_like2)
            add(R.color.user_like4)
            add(R.color.user_like5)
            add(R.color.user_like6)
            add(R.color.user_like7)
            add(R.color.user_like8)
            add(R.color.user_like9)
        }
    }
}
