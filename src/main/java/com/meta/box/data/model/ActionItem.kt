package com.meta.box.data.model

/**
 * Developer menu entry that runs an action picked by type (1: install a local APK).
 */
data class ActionItem(
    val name: String,
    val type: Int
) : DeveloperItem(DevItemType.Action)
