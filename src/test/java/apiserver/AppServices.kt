// Test helper: the app's own Koin modules for the data layer, with Retrofit pointed at the API stand-in.
package apiserver

import android.os.Looper
import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.DeviceInfo2
import app.kv.DataStores
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object AppServices {
    /** The API stand-in for one test; after it, the server and Koin stop. */
    class Server : ExternalResource() {
        val server = ApiServer().start()

        override fun after() {
            // a signed-in account is kept in MMKV, which outlives the test: sign it out as the app does
            signedIn?.let { runBlocking { it.clearUserInfo() } }
            signedIn = null
            stopKoin()
            server.stop()
        }
    }

    /** The API stand-in of a start-test class, up before the app starts (a class rule runs before the sandbox's Application) so the start-up's first requests reach it; [serve] sets its state first. */
    class ServerBeforeStart(serve: ServerState.() -> Unit) : ExternalResource() {
        val server = ApiServer().apply { state.serve() }

        override fun before() {
            server.start()
        }

        override fun after() = server.stop()
    }

    /** Starts Koin with the app's data modules; stop it with stopKoin(). */
    fun start(): Koin {
        startAppKoin(RuntimeEnvironment.getApplication())
        return GlobalContext.get()
    }

    fun repository(): MetaApiService = start().get()

    /** The account interactor of a started app (started here unless a test did) whose device id (smid, which sign-in waits for) is known. */
    fun account(): AccountInteractor {
        val koin = GlobalContext.getOrNull() ?: start()
        koin.get<DataStores>().getDeviceIdStore().mmkv.putString("key_sm_id", "smid-1")
        koin.get<DeviceInfo2>().fetchSmId()
        return koin.get<AccountInteractor>().also { signedIn = it }
    }

    /** The account interactor of a started app, signed in by SMS code with [phone] on [server]. */
    fun signedIn(server: ApiServer, phone: String): AccountInteractor {
        val account = account()
        runBlocking { account.loginByPhone(phone, server.state.sendSmsCode(phone)).last() }
        await { account.userInfo.value }
        return account
    }

    private var signedIn: AccountInteractor? = null

    /** Runs the main looper until [read] gives a value (view models post their answers there). */
    fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }
}
