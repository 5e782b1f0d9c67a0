package com.meta.box.data.model.welfare

import l3.a

data class WelfareTitleBean(
    val title: String, val count: Int,
) : a {
    /**
     * Type 1 keeps titles apart from WelfareInfo items (2, 3, 5).
     */
    override fun getItemType(): Int = 1
}
