package com.meta.box.data.model

import java.io.Serializable

/**
 * The app update the server offers: what the dialog shows, whether it is forced
 * (updateStrategy 1), and the APK to download with its MD5.
 */
data class UpdateInfo(
    val title: String? = null,
    val updateDescription: String? = null,
    val updateStrategy: Int? = null,
    val versionCode: Long = 0,
    val versionName: String? = null,
    val apkUrl: String? = null,
    val apkMd5: String? = null,
) : Serializable {

    /** The analytics params sent with each update event. */
    val updateEventMap: HashMap<String, Any>
        get() = hashMapOf(
            "version_code" to versionCode,
            "version_name" to (versionName ?: ""),
            "update_strategy" to (updateStrategy ?: 0),
        )
}
