package com.meta.box.data.repository

import api.MetaApiService
import app.data.local.MyGameDao
import app.data.local.SimpleDiskLruCache
import app.di.AppModuleHolderTwo
import app.di.DataModule2
import app.di.DeviceInfo2Definition
import app.di.ServiceModule
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The MetaApiService the app's modules build: a recharge order poll through the Retrofit API. */
@RunWith(RobolectricTestRunner::class)
class MetaRepositoryTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun rechargePollTellsPaidStillUnpaidAndFailed() = runBlocking {
        val answers = ArrayDeque(listOf("""{"code":200,"data":true}""", """{"code":200,"data":false}""", """{"code":500,"message":"busy"}"""))
        val sent = mutableListOf<String>()
        val server = Interceptor { chain ->
            val body = Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            sent += chain.request().url.encodedPath + "?" + body
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answers.removeFirst().toResponseBody("application/json".toMediaType())).build()
        }
        val repository = startRepository(server)

        assertEquals(DataResult.Status.SUCCESS, repository.removeCollect("order-1").first().status)
        assertEquals(DataResult.Status.LOADING, repository.removeCollect("order-1").first().status)
        assertEquals(DataResult.Status.ERROR, repository.removeCollect("order-1").first().status)
        assertEquals("/order/v1/pay/query?orderCode=order-1", sent.first())
    }

    @Test
    fun newGameInfoReachesItsRowOfMyGames() = runBlocking {
        val repository = startRepository(Interceptor { chain -> Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(404).message("none").body("".toResponseBody()).build() })
        val myGameDao = GlobalContext.get().get<MyGameDao>()
        repository.updateGameProgress(MetaAppInfoEntity(id = 7L, packageName = "com.game", displayName = "旧名", cdnUrl = "http://cdn/old.apk"), 0.5f)

        repository.saveAppInfo(MetaAppInfoEntity(id = 7L, packageName = "com.game", displayName = "新名", cdnUrl = "http://cdn/new.apk"))
        assertEquals("新名" to "http://cdn/new.apk", myGameDao.findGameById(7L)!!.let { it.name to it.cdnUrl })
        withContext(Dispatchers.IO) { repository.updateGameStatus(7L, "http://cdn/newer.apk") } // as GameDetailViewModel calls it
        assertEquals("http://cdn/newer.apk", myGameDao.findGameById(7L)!!.cdnUrl)
        assertEquals(0.5f, myGameDao.findGameById(7L)!!.loadPercent)
    }

    /** J24 in-out page: the refreshed feed is led by the game the page opened with (its detail asked for), every game tagged with the feed's request. */
    @Test
    fun inOutFeedIsLedByTheOpenedGame() = runBlocking {
        val repository = startRepository(Interceptor { chain ->
            val body = if (chain.request().url.encodedPath.endsWith("feed/list")) """{"code":200,"data":{"items":[{"id":1,"packageName":"a"},{"id":2,"packageName":"b"}],"hasRec":1,"reqId":"r1","nextOffset":2}}"""
                else """{"id":9,"packageName":"com.opened"}"""
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body.toResponseBody("application/json".toMediaType())).build()
        })
        val page = repository.reportGameEntry(9L, "com.opened", 0, 5, 0L, 0, null).first().data!!
        assertEquals(listOf(9L, 1L, 2L), page.items!!.map { it.id })
        assertEquals(listOf("r1", "r1", "r1"), page.items!!.map { it.reqId })
    }

    private fun startRepository(server: Interceptor): MetaApiService {
        val testModule = module {
            single { Retrofit.Builder().baseUrl("http://localhost/").client(OkHttpClient.Builder().addInterceptor(server).build()).addConverterFactory(GsonConverterFactory.create()).build() }
            single { SimpleDiskLruCache(RuntimeEnvironment.getApplication()) }
            single { DeviceInfo2Definition.INSTANCE.invoke(this, it) }
        }
        MMKV.initialize(RuntimeEnvironment.getApplication())
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(DataModule2.module, ServiceModule.serviceModule, AppModuleHolderTwo.module, testModule)
        }
        return GlobalContext.get().get<MetaApiService>()
    }
}
