package app.di

import api.MetaApiService
import app.cleanup.ProcessKind
import app.domain.DomainEnvironment
import app.domain.DomainInteractor
import app.domain.DomainProvider
import cg.ProjectManager
import cg.ProjectManagerSingleton
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.repository.MetaRepository
import home.PlayedGameSource
import apiserver.startAppKoin
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

/** J83: every definition of the modules the app starts Koin with resolves; their key objects are shared as meant; the shared HTTP client sends each call to the host the domain table names. */
@RunWith(RobolectricTestRunner::class)
class AppKoinGraphTest {

    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun modulesResolveAndClientFollowsDomainTable() {
        val app = RuntimeEnvironment.getApplication()
        ProjectManagerSingleton.instance = ProjectManager().apply { processType = ProcessKind.hostType }
        startAppKoin(app, module {
            includes(DataModule.dataModule, NetworkModule.networkModule, NetworkModule2.module, ShareModule.shareModule, AppModuleHolder.module, AppModule.appModule)
            single { GameDownloaderInteractor(app, get(), get()) }
        })
        val koin = GlobalContext.get()
        // every definition of the root scope resolves
        val failed = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
            .mapNotNull { def -> runCatching { koin.get<Any>(def.primaryType, def.qualifier) }.exceptionOrNull()?.let { "${def.primaryType.qualifiedName}: $it" } }
        assertEquals(emptyList<String>(), failed)
        assertSame(koin.get<MetaApiService>(), koin.get<MetaRepository>())
        assertSame(koin.get<OkHttpClient>(), koin.get<Retrofit>().callFactory())
        // each screen gets its own played-games delegate
        assertNotSame(koin.get<PlayedGameSource>(), koin.get<PlayedGameSource>())

        MockWebServer().use { server ->
            server.start()
            server.enqueue(MockResponse().setResponseCode(502).setBody("busy"))
            DomainInteractor.domainProvider = DomainProvider(DomainEnvironment.TEST,
                ConcurrentHashMap(mapOf("http://api.old-domain.test/" to "http://${server.hostName}/")), {}, {})
            val response = koin.get<OkHttpClient>().newCall(Request.Builder().url("http://api.old-domain.test:${server.port}/game/list").build()).execute()
            assertEquals(502, response.code)
            assertEquals("/game/list", server.takeRequest().path)
        }
    }
}
