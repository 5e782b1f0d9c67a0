// Test helper: the app's own Koin modules for the data layer, with Retrofit pointed at the API stand-in.
package apiserver

import android.os.Looper
import api.MetaApiService
import app.data.local.SimpleDiskLruCache
import app.di.AppModuleHolderTwo
import app.di.DataModule2
import app.di.DeviceInfo2Definition
import app.di.ServiceModule
import com.meta.box.BuildConfig
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.rules.ExternalResource
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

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
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        return startKoin {
            androidContext(app)
            modules(DataModule2.module, ServiceModule.serviceModule, AppModuleHolderTwo.module, module {
                single { Retrofit.Builder().baseUrl(BuildConfig.BASE_URL).client(OkHttpClient()).addConverterFactory(GsonConverterFactory.create()).build() }
                single { SimpleDiskLruCache(app) }
                single { DeviceInfo2Definition.INSTANCE.invoke(this, it) }
            })
        }.koin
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
