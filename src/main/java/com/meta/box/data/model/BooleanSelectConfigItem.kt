/*
 * A BooleanSelect DeveloperItem with a label, value, type, enable flag and change callback.
 */
package com.meta.box.data.model

data class BooleanSelectConfigItem(
    val name: String,
    val isTrue: Boolean,
    val type: Int = 0,
    val enable: Boolean = true,
    val onChanged: (Boolean) -> Unit,
) : DeveloperItem(DevItemType.BooleanSelect) {
    /**
     * Values for type; NORMAL equals its default.
     */
    companion object {
        const val NORMAL = 0
        const val SHOW_EVENT_DIALOG = 2
    }
}
