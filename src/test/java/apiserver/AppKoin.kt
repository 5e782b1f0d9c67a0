package apiserver

import android.app.Application
import app.data.local.SimpleDiskLruCache
import app.di.AppModuleHolderTwo
import app.di.DataModule2
import app.di.DeviceInfo2Definition
import app.di.ServiceModule
import com.meta.box.BuildConfig
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts Koin with the app's data modules, their Retrofit on BASE_URL (this server) and [extra] definitions. */
fun startAppKoin(app: Application, extra: Module = module { }) {
    MMKV.initialize(app)
    startKoin {
        androidContext(app)
        modules(DataModule2.module, ServiceModule.serviceModule, AppModuleHolderTwo.module, module {
            single { Retrofit.Builder().baseUrl(BuildConfig.BASE_URL).client(OkHttpClient()).addConverterFactory(GsonConverterFactory.create()).build() }
            single { SimpleDiskLruCache(app) }
            single { DeviceInfo2Definition.INSTANCE.invoke(this, it) }
        }, extra)
    }
}
