/*
 * Section header row for the welfare list, always of item type 1.
 */
package com.meta.box.data.model.welfare

import com.chad.library.adapter.base.entity.MultiItemEntity

data class WelfareTitleBean(
    val title: String, val count: Int,
) : MultiItemEntity {
    override val itemType: Int get() = 1
}
