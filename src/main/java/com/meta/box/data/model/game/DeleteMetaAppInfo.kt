/*
 * Carries only a Long id, with no other fields and no defaults.
 */
package com.meta.box.data.model.game

data class DeleteMetaAppInfo(
    val id: Long,
)
