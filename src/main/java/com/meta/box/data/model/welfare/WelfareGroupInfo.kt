/*
 * Groups welfare activities under a heading text; the list may be null.
 */
package com.meta.box.data.model.welfare

data class WelfareGroupInfo(
    val groupText: String = "",
    val activityList: List<WelfareInfo>? = null,
)
