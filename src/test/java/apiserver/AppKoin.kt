package apiserver

import android.app.Application
import app.data.local.SimpleDiskLruCache
import app.di.AppModuleHolderTwo
import app.di.AppNetworkDefinition
import app.di.CommonParamsDefinition
import app.di.CommonParamsInterceptor
import app.di.ImRepositoryDefinition
import app.di.ShareServiceDefinition
import app.interactor.FriendInteractor
import app.mgs2.MgsApi
import app.mgs2.MgsRepository
import com.meta.biz.mgs.data.MgsKv
import mgs.command.MgsFriendInteractor
import network.NetworkChangedInteractor
import app.di.DataModule2
import app.di.DeviceInfo2Definition
import app.di.ServiceModule
import com.meta.box.BuildConfig
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts Koin with the app's data modules, their Retrofit on BASE_URL (this server, with the app's common headers and token) and [extra] definitions. */
fun startAppKoin(app: Application, extra: Module = module { }) {
    MMKV.initialize(app)
    startKoin {
        androidContext(app)
        modules(DataModule2.module, ServiceModule.serviceModule, AppModuleHolderTwo.module, module {
            single { Retrofit.Builder().baseUrl(BuildConfig.BASE_URL).client(OkHttpClient.Builder().addInterceptor(CommonParamsInterceptor()).build()).addConverterFactory(GsonConverterFactory.create()).build() }
            single { SimpleDiskLruCache(app) }
            single { DeviceInfo2Definition.INSTANCE.invoke(this, it) }
            single { CommonParamsDefinition.INSTANCE.invoke(this, it) }
            single { ImRepositoryDefinition.INSTANCE.invoke(this, it) }
            single { AppNetworkDefinition.INSTANCE.invoke(this, it) as FriendInteractor }
            single { ShareServiceDefinition.INSTANCE.invoke(this, it) }
            single { NetworkChangedInteractor(app) }
        }, extra)
    }
    // as MgsInitializer does at start-up: the MGS repository that sign-in resets rooms through
    MgsFriendInteractor.application = app
    MgsFriendInteractor.mgsRepository = MgsRepository(GlobalContext.get().get<Retrofit>().create(MgsApi::class.java), MgsKv())
}
