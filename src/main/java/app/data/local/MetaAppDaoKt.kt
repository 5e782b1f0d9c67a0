package app.data.local

import com.meta.box.data.model.game.MetaAppInfoEntity

suspend fun MetaAppDao.exists(appId: Long): Boolean {
    // True only when countById returns a positive number.
    return countById(appId) > 0
}

/** The app installed on the system (not in the virtual space) with this package, if stored. */
suspend fun MetaAppDao.findAndroidAppByPackage(packageName: String): MetaAppInfoEntity? =
    findAndroidAppByPackage(packageName, "ANDROID_SYSTEM")

/** The app installed in the virtual space with this package, if stored. */
suspend fun MetaAppDao.findVirtualAppByPackage(packageName: String): MetaAppInfoEntity? =
    findVirtualAppByPackage(packageName, "VIRTUAL")
