package app.deeplink

import android.content.Intent
import android.net.Uri
import apiserver.ApiServer
import apiserver.AppServices
import com.meta.box.BuildConfig
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J07: a scheme link opens the launcher (the manifest's VIEW filter), which hands it to DeepLinkJumper once its nav host stands. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.main", "app.deeplink"]) // a later start, in its own sandbox
class DeepLinkJumperTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    @Test
    fun aDetailLinkOpensTheGamesDetailPage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://games.example/detail/game?key_game_id=1001"))
        assertEquals(MainActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(MainActivity::class.java, link.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        val nav = AppServices.await { activity.navController?.takeIf { it.currentDestination?.id == R.id.gameDetail } }
        assertEquals(1001L, nav.currentBackStackEntry!!.arguments!!.getLong("gId"))
        assertEquals(null, activity.intent.data)
    }

    @Test
    fun aWebLinkOpensTheAppsPageAndNoOtherSitesPage() {
        fun open(page: String): MainActivity {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://games.example/web/web?url=" + Uri.encode(page)))
            val activity = Robolectric.buildActivity(MainActivity::class.java, link.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
            AppServices.await { activity.navController?.takeIf { activity.intent.data == null } }
            return activity
        }
        val other = open("https://other.test/page.html")
        assertNotEquals(R.id.web, other.navController!!.currentDestination?.id)

        val page = BuildConfig.BASE_URL + "h5/page.html"
        val nav = open(page).navController!!
        assertEquals(R.id.web, nav.currentDestination?.id)
        assertEquals(page, nav.currentBackStackEntry!!.arguments!!.getString("url"))
    }
}
