package core.client

import android.view.View
import apiserver.AppServices
import apiserver.DownloadRoutes.serveFile
import app.interactor.MgsInteractor
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** J45 from the app's start: an MGS game of the home feed downloaded and started from its detail page runs in the container, where the host's in-game lifecycles run: the game's MGS ball shows, its session the game's. */
@RunWith(RobolectricTestRunner::class)
class MgsGameInviteStartTest {
    companion object {
        // game 1001, the feed's first row: an MGS game, its package signed (the container installs signed packages)
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {}.apply {
            val apk = ByteArrayOutputStream().also { out ->
                ZipOutputStream(out).use { zip ->
                    zip.putNextEntry(ZipEntry("classes.dex")); zip.write(ByteArray(30_000) { (it % 5).toByte() })
                    zip.putNextEntry(ZipEntry("META-INF/CERT.RSA")); zip.write(javaClass.classLoader!!.getResource("META-INF/BCRSA204.RSA")!!.readBytes())
                }
            }.toByteArray()
            server.serveFile("apk/1.apk", apk)
            server.state.games[0] = server.state.games[0].copy(fileSize = apk.size.toLong(), gameFlag = 1)
        }
    }

    @Test
    @Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["core.client"]) // own sandbox: the start-up runs once a process
    fun anMgsGameStartedFromItsDetailPageShowsItsBall() {
        startGameFromFeed(Robolectric.buildActivity(MainActivity::class.java).setup().get(), "游戏1")
        AppServices.await { rootViews().firstOrNull { it.findViewById<View?>(R.id.rlExpandTrigger) != null } }
        // the ball's MGS session is the game's
        assertEquals(1001L, AppServices.await { GlobalContext.get().get<MgsInteractor>().gameInfo }.id)
    }
}
