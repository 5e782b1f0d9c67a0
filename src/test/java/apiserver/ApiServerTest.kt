package apiserver

import api2.MetaApi
import com.meta.box.BuildConfig
import com.meta.box.data.base.ApiResult
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.auth.OauthLoginInfo
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ApiServerTest {
    private val server = ApiServer().start()
    private var token: String? = null
    private val api: MetaApi = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            // as the app's CommonParamsInterceptor: the stored token goes in Authorization
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", it) } }.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(MetaApi::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun smsCodeLogsInOnceAndTheTokenRefreshes() = runBlocking {
        assertEquals(400, api.smsPhoneLogin(mapOf("phoneNumber" to "123")).code)
        assertTrue(api.smsPhoneLogin(mapOf("phoneNumber" to "13800000000")).isSuccessful)
        val code = server.state.smsCode("13800000000")!!
        val wrong = api.phoneLogin(mapOf("phone" to "13800000000", "phoneCode" to "000000x"))
        assertEquals(400, wrong.code)
        val login = api.phoneLogin(mapOf("phone" to "13800000000", "phoneCode" to code))
        assertTrue(login.data!!.firstBinding)
        // the code is used up
        assertEquals(400, api.phoneLogin(mapOf("phone" to "13800000000", "phoneCode" to code)).code)

        assertEquals(401, api.getMyUserInfo().code)
        token = login.data!!.token
        assertEquals("13800000000", api.getMyUserInfo().data!!.phoneNumber)
        token = api.refreshToken().data
        assertEquals(login.data!!.uuid, api.getMyUserInfo().data!!.uuid)
    }

    @Test
    fun feedPagesEndAtTheCatalogueAndUnknownGamesAreNotFound() = runBlocking {
        val last = api.getRecommendGameFeed(null, "0", 10, 25, 0, 0, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, 0, 0, null, 0, 0, false, 0, false, emptyMap())
        assertEquals(5, last.data!!.items!!.size)
        assertEquals(true, last.data!!.isEnd)
        assertEquals(404, api.getGameDetail(99).code())
        assertFalse(api.getGameDetail(1001).body() == null)
    }
}
