/*
 * A DeveloperItem of type DevItemType.Group, carrying only a name.
 */
package com.meta.box.data.model

data class GroupItem(
    val name: String
) : DeveloperItem(DevItemType.Group)
