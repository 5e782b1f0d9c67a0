/*
 * A vertical linear layout manager whose RecyclerView never scrolls vertically on its own.
 */
package com.meta.box.ui.community.article

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonVerticalScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}
