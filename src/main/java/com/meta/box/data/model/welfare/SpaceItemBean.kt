package com.meta.box.data.model.welfare

import adapter.ListItem

/**
 *    定义 item 之间是隔开空间列表
 */
data class SpaceItemBean(var bottomSpace: Int = 0) : ListItem {
    /**
     * Every spacer item returns 4, whatever its bottomSpace is.
     */
    override fun getItemType(): Int {
        return 4
    }
}
