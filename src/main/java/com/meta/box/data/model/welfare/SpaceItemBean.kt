/*
 * A spacer list item holding a bottom gap, always reported to the adapter as item type 4.
 */
package com.meta.box.data.model.welfare

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *    定义 item 之间是隔开空间列表
 */
data class SpaceItemBean(var bottomSpace: Int = 0) : MultiItemEntity {
    override val itemType: Int get() {
        return 4
    }
}
