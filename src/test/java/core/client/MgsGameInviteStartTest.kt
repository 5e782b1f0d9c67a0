package core.client

import android.os.Environment
import android.view.View
import android.view.WindowManagerGlobal
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.DownloadRoutes.serveFile
import app.interactor.MgsInteractor
import com.meta.box.StartProgram
import com.meta.box.party.R
import com.meta.box.ui.detail.origin.GameDetailFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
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
        val app = RuntimeEnvironment.getApplication()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.takeIf { it.childCount > 0 } }
        (0 until feed.childCount).map { feed.getChildAt(it) }.first { StartProgram.find(listOf(it), "游戏1") != null }.performClick()
        val page = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? GameDetailFragment }
        val button = page.binding.dpnGameDetailStartGame
        AppServices.await { page.getCurrentGameInfo().apkUrl } // the game's details loaded
        AppServices.await { button.mCurrentText?.toString()?.takeIf { it.startsWith("下载游戏") } }
        button.performClick()
        AppServices.await { button.mCurrentText?.toString()?.takeIf { it == "开始游戏" } }
        button.performClick()
        val intent = AppServices.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == GameActivity::class.java.name } }
        Robolectric.buildActivity(GameActivity::class.java, intent).setup()
        AppServices.await { rootViews().firstOrNull { it.findViewById<View?>(R.id.rlExpandTrigger) != null } }
        // the ball's MGS session is the game's
        assertEquals(1001L, AppServices.await { GlobalContext.get().get<MgsInteractor>().gameInfo }.id)
    }

    private fun rootViews(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }
}
