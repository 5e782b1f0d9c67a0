package app.interactor

import apiserver.AppServices
import app.kv.DataStores
import com.meta.biz.mgs.data.model.MgsGameShareResult
import mgs.callback.MgsShareListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J65: what a scanned link opens — a user page, an MGS room, a trusted web page, a game page, or nothing of the app's. */
@RunWith(RobolectricTestRunner::class)
class LinkRouterTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun scannedLinksAreRoutedByTheirParametersAndTheTrustedDomains() {
        val koin = AppServices.start()
        val router = LinkRouter(koin.get(), RuntimeEnvironment.getApplication(), koin.get<DataStores>())
        koin.get<DataStores>().getQrDomainStore().mmkv.removeValueForKey("ttai_key_id_100000") // the default domains: the store outlives other test classes

        assertEquals("home_page" to "u1", router.parseLink("https://a.portal-one.example/p?my_uniq_id=u1&shareId=ab"))
        assertEquals("room" to "ab", router.parseLink("https://other.test/p?shareId=ab"))
        val trusted = "https://m.portal-two.example/p?shareId=ab&gameId=12"
        assertEquals("url_link" to trusted, router.parseLink(trusted))
        assertEquals("gameDetail" to "12", router.parseLink("https://other.test/p?shareId=ab&gameId=12"))
        assertEquals("not_233" to null, router.parseLink("https://portal-one.example.evil.test/p?gameId=12"))
    }

    @Test
    fun aGameLinkWhoseIdIsNoNumberOpensNothing() {
        val koin = AppServices.start()
        val router = LinkRouter(koin.get(), RuntimeEnvironment.getApplication(), koin.get<DataStores>())
        koin.get<DataStores>().getQrDomainStore().mmkv.removeValueForKey("ttai_key_id_100000")
        val calls = mutableListOf<String>()
        router.dispatchResult("https://other.test/p?shareId=ab&gameId=x12", object : MgsShareListener {
            override fun onCodeGenerated(str: String) { calls += "code" }
            override fun onDelay(j: Long) { calls += "game $j" }
            override fun onFailed(str: String) { calls += "failed" }
            override fun onShareResult(mgsGameShareResult: MgsGameShareResult) { calls += "room" }
            override fun onShareUrl(str: String) { calls += "url" }
        })
        assertEquals(emptyList<String>(), calls)
    }
}
