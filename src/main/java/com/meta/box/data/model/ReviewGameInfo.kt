/*
 * Groups a game's code, names, icon, description, images and version list; no field is nullable.
 */
package com.meta.box.data.model

data class ReviewGameInfo(
    val code: String,
    val name: String,
    val packageName: String,
    val icon: String,
    val description: String,
    val images: List<String>,
    val versionList: List<VersionInfo>
)
