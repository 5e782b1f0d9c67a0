package app.dalraria

import android.content.pm.PackageInfo
import apiserver.startAppKoin
import app.kv.DataStores
import com.meta.box.data.model.lockarea.LockInfoEntity
import com.meta.box.function.dalraria.db.LockInfoDBImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J05: a stored lock switch locks by the server's answer (2) or by an installed banned package (3); none stored follows the default. */
@RunWith(RobolectricTestRunner::class)
class LockControllerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theLockStateFollowsTheStoredTableAndTheInstalledPackages() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app)
        GlobalContext.get().get<DataStores>().getLaunchStore().mmkv.removeValueForKey("dalraria_info_table")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.banned.game" })
        LockController.application = app
        LockInfoDBImpl.insertInfoList(listOf(
            LockInfoEntity("server", 1, "", 0),
            LockInfoEntity("banned", 0, """{"banPkgList":"com.absent,com.banned.game"}""", 0),
            LockInfoEntity("open", 0, """{"banPkgList":"com.absent"}""", 0),
        ))

        assertEquals(2, LockController.checkLockState("server"))
        assertEquals(3, LockController.checkLockState("banned"))
        assertEquals(0, LockController.checkLockState("open"))
        assertEquals(-1, LockController.checkLockState("unknown"))
    }
}
