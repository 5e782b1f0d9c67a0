/*
 * Carries a required id with an optional data type and value.
 */
package com.meta.box.data.model.privilege

data class AdBlackInfo(
    val id: String,
    val dataType: String?,
    val value: String?,
)
