/*
 * Developer item of type SingleSelect holding the options, the current text and a callback that
 * takes a string.
 */
package com.meta.box.data.model

data class SingleSelectConfigItem(
    val name: String,
    val curSelectTxt: String,
    val selectItems: List<String>,
    val onChanged: (String) -> Unit,
) : DeveloperItem(DevItemType.SingleSelect)
