/*
 * Holds a parcelable game summary and converts it to and from MetaAppInfoEntity. fromMetAppInfo
 * copies the entity's id, package, display, size, rating and install fields, turning each tag into
 * a GameTag by its name. toMetaAppInfoEntity copies the same fields back but not the tags, so a
 * round trip loses them.
 */
package com.meta.box.data.model.video

import android.os.Parcelable
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameInfo(
    val id: Long,
    val pkg: String,
    val iconUrl: String?,
    val displayName: String?,
    val tags: List<GameTag>? = null,
    val fileSize: Long = 0L,
    val rating: Double = 0.0,
    var installEnvStatus: String? = null,
    var centralDirectorySHA1: String? = null,
    var caCentralDirectorySHA1: String? = null,
    var apkUrl: String? = null,
    var na: String? = null,
    var regenerationMode: String? = null,
) : Parcelable{
    companion object {
        /**
         * A null tagVos list stays null rather than becoming empty; tags named A and B become two
         * GameTag entries in that order.
         */
        fun fromMetAppInfo(appInfoEntity: MetaAppInfoEntity): GameInfo {
            return GameInfo(
                id = appInfoEntity.id,
                pkg = appInfoEntity.packageName,
                iconUrl = appInfoEntity.iconUrl,
                displayName = appInfoEntity.displayName,
                tags = appInfoEntity.tagVos?.map { GameTag(it.name) },
                fileSize = appInfoEntity.fileSize,
                rating = appInfoEntity.rating,
                installEnvStatus = appInfoEntity.installEnvStatus,
                centralDirectorySHA1 = appInfoEntity.centralDirectorySHA1,
                caCentralDirectorySHA1 = appInfoEntity.caCentralDirectorySHA1,
                apkUrl = appInfoEntity.apkUrl,
                na = appInfoEntity.na,
                regenerationMode = appInfoEntity.regenerationMode
            )
        }
    }
    /**
     * Tags are not passed to the entity, so they are never written back.
     */
    fun toMetaAppInfoEntity(): MetaAppInfoEntity {
        return MetaAppInfoEntity(
            id = id,
            packageName = pkg,
            displayName = displayName,
            iconUrl = iconUrl,
            fileSize = fileSize,
            rating = rating,
            installEnvStatus = installEnvStatus,
            centralDirectorySHA1 = centralDirectorySHA1,
            caCentralDirectorySHA1 = caCentralDirectorySHA1,
            apkUrl = apkUrl,
            na = na,
            regenerationMode = regenerationMode
        )
    }
}
