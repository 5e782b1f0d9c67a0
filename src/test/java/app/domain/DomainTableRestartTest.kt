package app.domain

import apiserver.AppServices
import apiserver.startAppKoin
import app.startup2.DomainRouteInitTask
import com.meta.box.BuildConfig
import com.meta.box.data.model.domain.DomainNameResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J83: the domain table fetched at start and a later switch of domains are both kept: the next start knows the hosts' backups and uses the switched domain. */
@RunWith(RobolectricTestRunner::class)
class DomainTableRestartTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun switchedDomainAndHostTableSurviveRestart() {
        startAppKoin(RuntimeEnvironment.getApplication())
        // the online environment's config servers are this machine's API stand-in, which answers once
        val cfgUrls = DomainEnvironment::class.java.getField("cfgUrls").apply { isAccessible = true }
        val original = cfgUrls.get(DomainEnvironment.ONLINE)
        cfgUrls.set(DomainEnvironment.ONLINE, listOf(BuildConfig.BASE_URL))
        var answered = false
        api.server.route("POST", "domain/getList") {
            if (answered) api.server.fail(500, "busy")
            else api.server.ok(DomainNameResult(2, hashMapOf("https://static.example/" to arrayListOf("https://static-b.example/")))).also { answered = true }
        }
        try {
            DomainRouteInitTask().invokeSuspend(Unit)
            AppServices.await { DomainInteractor.domainStorage.getDomainNameResult(DomainEnvironment.ONLINE) }
            // the static domain stops answering and its backup takes over
            UpdateValidDomainsRef(DomainInteractor).invoke(mapOf("https://backend.example/" to BuildConfig.BASE_URL, "https://static.example/" to "https://static-b.example/"))

            DomainRouteInitTask().invokeSuspend(Unit)

            assertEquals("https://static-b.example/", DomainInteractor.resolveDomain("https://static.example/"))
            assertEquals("https://static.example/", DomainInteractor.domainProvider.domainEntries["static-b.example"]?.key)
        } finally {
            cfgUrls.set(DomainEnvironment.ONLINE, original)
        }
    }
}
