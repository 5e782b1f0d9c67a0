/*
 * Tells a first install, an upgrade and an ordinary start apart using flags in the launch store's
 * MMKV, and in each case asks LockRequest for the lock keys that the matching event needs. A first
 * install and an upgrade also send an analytics event, reset the default data and record the
 * current version code. An ordinary start resets the defaults only when the lock info list is null
 * or empty.
 */
package app.dalraria

import app.analytics.Pandora
import app.analytics2.EventNames
import app.evdetra.DalraRiaTest
import app.evdetra.LockRequest
import com.meta.box.BuildConfig
import com.meta.box.data.model.lockarea.LockEvent
import com.meta.box.function.dalraria.db.LockInfoDBImpl
import dalraria.DalraRiaManager

internal suspend fun onAppStart() {
    // A missing flag reads as true, so a store without the key counts as a first install.
    if (LockController.getLockService().getLaunchStore().mmkv.getBoolean("dalraria_is_first_install", true)) {
        timber.log.Timber.Forest.d("DALRARIA-LockController onAppStart isFirstInstall")
        Pandora.instance.newEvent(EventNames.eventLockFirstInstall).send()
        DalraRiaManager.INSTANCE.initDefaultData()
        val event = LockEvent.APP_START
        val keyList = DalraRiaManager.INSTANCE.getKeysNeedRequest(event)
        LockRequest.requestLock(keyList, event)
        val lockKV = LockController.getLockService().getLaunchStore()
        // Both values are written only after requestLock returns, so if an earlier step throws,
        // the next start is again treated as a first install.
        lockKV.mmkv.putBoolean("dalraria_is_first_install", false)
        lockKV.mmkv.putInt("dalraria_last_version_code", BuildConfig.META_VERSION_CODE)
    } else {
        // A missing version reads as 0. For example, a stored 120 against a build of 121 takes the
        // upgrade branch, while an equal or lower build takes the ordinary path.
        if (BuildConfig.META_VERSION_CODE >
            LockController.getLockService().getLaunchStore().mmkv.getInt("dalraria_last_version_code", 0)
        ) {
            timber.log.Timber.Forest.d("DALRARIA-LockController onAppStart isOverrideInstall")
            Pandora.instance.newEvent(EventNames.eventLockUpgradeInstall).send()
            DalraRiaManager.INSTANCE.initDefaultData()
            DalraRiaTest.logTestData("覆盖安装初始化后")
            val event = LockEvent.OVERRIDE_INSTALL
            val keyList = DalraRiaManager.INSTANCE.getKeysNeedRequest(event)
            LockRequest.requestLock(keyList, event)
            LockController.getLockService().getLaunchStore().mmkv
                .putInt("dalraria_last_version_code", BuildConfig.META_VERSION_CODE)
        } else {
            timber.log.Timber.Forest.d("DALRARIA-LockController onAppStart isOthersInstall")
            val infoList = LockInfoDBImpl.getInfoList()
            if (infoList.isNullOrEmpty()) {
                DalraRiaManager.INSTANCE.initDefaultData()
            }
            val event = LockEvent.APP_START
            val keyList = DalraRiaManager.INSTANCE.getKeysNeedRequest(event)
            LockRequest.requestLock(keyList, event)
        }
    }
}
