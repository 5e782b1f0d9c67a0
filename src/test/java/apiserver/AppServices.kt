// Test helper: the app's own Koin modules for the data layer, with Retrofit pointed at the API stand-in.
package apiserver

import android.os.Looper
import api.MetaApiService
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
            stopKoin()
            server.stop()
        }
    }

    /** Starts Koin with the app's data modules; stop it with stopKoin(). */
    fun start(): Koin {
        startAppKoin(RuntimeEnvironment.getApplication())
        return GlobalContext.get()
    }

    fun repository(): MetaApiService = start().get()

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
