package com.meta.box.data.model.editor

/**
 * Game ids: two Long values, plus roleViewMWGameId as a nullable String.
 */
data class UgcGameConfig(
    var roleViewGameId: Long,
    var roleViewMWGameId: String?,
    var plazaGameId: Long
)
