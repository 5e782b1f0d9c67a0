package app.repository.async

import api2.MetaApi
import apiserver.ApiServer
import app.data2.FailedState
import app.data2.LoginState
import app.data2.StartState
import app.data2.SuccessLoginState
import app.kv.DataStores
import app.userdb.MetaUserDao
import com.meta.box.BuildConfig
import com.meta.box.data.model.MetaUserInfo
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

/** The account jobs through the account repository's flows, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryJobsTest {
    private val server = ApiServer().start()
    private lateinit var stores: DataStores
    private lateinit var api: MetaApi

    @After
    fun stop() = server.stop()

    private fun repository(): UserBanService {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        stores = DataStores()
        api = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                // as the app's common-params interceptor: the stored token goes in Authorization
                val token = stores.accountCache.loginToken
                chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", it) } }.build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(MetaApi::class.java)
        val dao = Proxy.newProxyInstance(MetaUserDao::class.java.classLoader, arrayOf(MetaUserDao::class.java)) { _, _, _ -> null } as MetaUserDao
        return UserBanService(api, stores, dao)
    }

    private suspend fun login(repository: UserBanService, phone: String, code: String): List<Any> =
        mutableListOf<Any>().also { states -> LoginByPhoneFlow(repository, phone, code)(FlowCollector { states += it }) }

    /** A user signed in by phone (code asked for, then used). */
    private suspend fun signedIn(repository: UserBanService, phone: String): MetaUserInfo {
        LoginPhoneCodeFlow(repository, phone).asFlow().toList()
        return (login(repository, phone, server.state.smsCode(phone)!!).last() as SuccessLoginState).userInfo
    }

    /** J10: phone + SMS code. */
    @Test
    fun smsCodeLoginKeepsTheTokenAndAWrongCodeFailsWithTheServersMessage() = runBlocking {
        val repository = repository()
        val phone = "13800000001"
        assertTrue(LoginPhoneCodeFlow(repository, phone).asFlow().toList().single().isSuccess)
        val tokenBefore = stores.accountCache.loginToken
        val wrong = login(repository, phone, "000000x")
        assertTrue(wrong[0] is StartState)
        assertEquals("验证码错误或已过期", (wrong[1] as FailedState).message)
        assertEquals(tokenBefore, stores.accountCache.loginToken)

        val user = (login(repository, phone, server.state.smsCode(phone)!!).last() as SuccessLoginState).userInfo
        assertEquals(phone, user.phoneNumber)
        // the kept token signs the next request in as this user
        assertEquals(user.uuid, api.getMyUserInfo().data!!.uuid)
    }

    /** J41: a game start asks whether the user is banned from that game. */
    @Test
    fun onlyTheBannedCodeCountsAsBannedAndCarriesTheServersText() = runBlocking {
        val repository = repository()
        val user = signedIn(repository, "13800000002")
        server.state.bannedInGame[user.uuid!!] = mutableSetOf(1001L)

        val banned = repository.queryUserBanned(1001L)
        assertTrue(banned.isSuccess)
        assertEquals("你已被禁止进入该游戏", banned.data)
        assertFalse(repository.queryUserBanned(1002L).isSuccess)
    }

    /** J15: log off with an SMS check, a cooling-off countdown, and cancelling it. */
    @Test
    fun logoffNeedsTheSmsCheckAndCanBeCancelledDuringTheCoolingOff() = runBlocking {
        val repository = repository()
        val phone = "13800000003"
        signedIn(repository, phone)
        val sent = mutableListOf<Any>().also { r -> LogoffSmsCodeFlow(repository, phone)(FlowCollector { r += it }) }
        assertTrue((sent.single() as com.meta.box.data.base.DataResult<*>).isSuccess)
        assertFalse(ApplyLogoffFlow(repository).build().toList().single().isSuccess)
        assertFalse(LogoffSmsVerifier(repository, phone, "000000x").verify().toList().single().isSuccess)
        assertTrue(LogoffSmsVerifier(repository, phone, server.state.smsCode(phone)!!).verify().toList().single().isSuccess)

        assertEquals(true, ApplyLogoffFlow(repository).build().toList().single().data)
        assertTrue(LogoffStatusCollector(repository).collect().toList().single().data as Long > 0)
        assertEquals(true, CancelLogoffFlow(repository)().toList().single().data)
        assertEquals(0L, LogoffStatusCollector(repository).collect().toList().single().data)
    }

    /** J18: editing the own profile sends only the fields given and the server keeps the rest. */
    @Test
    fun profileEditChangesOnlyTheGivenFields() = runBlocking {
        val repository = repository()
        val before = signedIn(repository, "13800000004")
        val results = mutableListOf<com.meta.box.data.base.DataResult<Boolean>>()
        EditProfileCoroutine(repository, null, "2000-01-01", null, "新昵称")(FlowCollector { results += it })
        assertEquals(true, results.single().data)
        val after = api.getMyUserInfo().data!!
        assertEquals("新昵称", after.nickname)
        assertEquals("2000-01-01", after.birth)
        assertEquals(before.gender, after.gender)
    }

    /** J11: registering an account signs the new user in; a taken account name is refused. */
    @Test
    fun registeringSignsInAndATakenAccountIsRefused() = runBlocking {
        val repository = repository()
        val first = mutableListOf<Any?>().also { r -> RegisterByAccountCoroutine(repository, "secret1", "player_01")(FlowCollector { r += it }) }
        val user = (first.last() as SuccessLoginState).userInfo
        assertEquals("player_01", user.account)
        assertEquals(user.uuid, api.getMyUserInfo().data!!.uuid)
        val again = mutableListOf<Any?>().also { r -> RegisterByAccountCoroutine(repository, "secret2", "player_01")(FlowCollector { r += it }) }
        assertEquals("该账号已被注册", (again.last() as FailedState).message)
    }

    /** J14: setting a password binds the account to the signed-in user. */
    @Test
    fun settingAPasswordBindsTheAccount() = runBlocking {
        val repository = repository()
        val user = signedIn(repository, "13800000005")
        val set = mutableListOf<LoginState>().also { r -> AccountPasswordSetSuspend(repository, user.metaNumber!!, "abc123")(FlowCollector { r += it }) }
        assertTrue((set.last() as SuccessLoginState).userInfo.bindAccount)
        assertTrue(api.getMyUserInfo().data!!.bindAccount)
    }

    /** J13: a guest (its sign-in keeps its token) binds a phone with the code sent to it; a wrong code binds nothing. */
    @Test
    fun aGuestBindsAPhoneWithItsCode() = runBlocking {
        val repository = repository()
        GuestLoginCollector(repository).collect(FlowCollector { })
        val phone = "13800000006"
        assertTrue(api.bindPhoneBySms(mapOf("phoneNumber" to phone)).isSuccessful)
        val wrong = mutableListOf<Any?>().also { r -> BindPhoneInfoCoroutine(repository, phone, "000000x")(FlowCollector { r += it }) }
        assertEquals("验证码错误或已过期", (wrong.single() as FailedState).message)
        val bound = mutableListOf<Any?>().also { r -> BindPhoneInfoCoroutine(repository, phone, server.state.smsCode(phone)!!)(FlowCollector { r += it }) }
        assertEquals(phone, (bound.single() as SuccessLoginState).userInfo.phoneNumber)
        assertTrue(api.getMyUserInfo().data!!.bindPhone)
    }
}
