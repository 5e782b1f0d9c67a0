package app.repository.async

import api2.MetaApi
import apiserver.ApiServer
import app.data2.FailedState
import app.data2.StartState
import app.data2.SuccessLoginState
import app.kv.DataStores
import app.userdb.MetaUserDao
import com.meta.box.BuildConfig
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

/** J10: logging in with phone + SMS code through the account repository's flows, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountLoginFlowsTest {
    private val server = ApiServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun smsCodeLoginKeepsTheTokenAndAWrongCodeFailsWithTheServersMessage() = runBlocking {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val stores = DataStores()
        val api = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                // as the app's common-params interceptor: the stored token goes in Authorization
                val token = stores.accountCache.loginToken
                chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", it) } }.build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(MetaApi::class.java)
        val dao = Proxy.newProxyInstance(MetaUserDao::class.java.classLoader, arrayOf(MetaUserDao::class.java)) { _, _, _ -> null } as MetaUserDao
        val repository = UserBanService(api, stores, dao)
        val phone = "13800000001"

        assertTrue(LoginPhoneCodeFlow(repository, phone).asFlow().toList().single().isSuccess)
        val wrong = mutableListOf<Any>().also { states -> LoginByPhoneFlow(repository, phone, "000000x")(FlowCollector { states += it }) }
        assertTrue(wrong[0] is StartState)
        assertEquals("验证码错误或已过期", (wrong[1] as FailedState).message)
        assertEquals(null, stores.accountCache.loginToken)

        val code = server.state.smsCode(phone)!!
        val states = mutableListOf<Any>().also { states -> LoginByPhoneFlow(repository, phone, code)(FlowCollector { states += it }) }
        val user = (states.last() as SuccessLoginState).userInfo
        assertEquals(phone, user.phoneNumber)
        // the kept token signs the next request in as this user
        assertEquals(user.uuid, api.getMyUserInfo().data!!.uuid)
    }
}
