package com.meta.box.ui.im.friendsearch

import android.os.Looper
import api.MetaApiService
import apiserver.ApiServer
import app.data.local.SimpleDiskLruCache
import app.data2.ListEvent
import app.di.AppModuleHolderTwo
import app.di.DataModule2
import app.di.DeviceInfo2Definition
import app.di.ServiceModule
import com.meta.box.BuildConfig
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J47: searching users by name or number through the app's repository (an exact number is marked); clearing empties the list. */
@RunWith(RobolectricTestRunner::class)
class FriendSearchTest {
    private val server = ApiServer().start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun <T> await(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun searchFindsByNameAndNumberAndClearEmptiesTheResult() {
        val first = server.state.newUser(guest = false)
        server.state.newUser(guest = false)
        MMKV.initialize(RuntimeEnvironment.getApplication())
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(DataModule2.module, ServiceModule.serviceModule, AppModuleHolderTwo.module, module {
                single { Retrofit.Builder().baseUrl(BuildConfig.BASE_URL).client(OkHttpClient()).addConverterFactory(GsonConverterFactory.create()).build() }
                single { SimpleDiskLruCache(RuntimeEnvironment.getApplication()) }
                single { DeviceInfo2Definition.INSTANCE.invoke(this, it) }
            })
        }
        val viewModel = FriendSearchViewModel(GlobalContext.get().get<MetaApiService>())

        viewModel.getSearchData(true, "玩家")
        assertEquals(2, await { viewModel.getSearchLiveData().value }.second.size)

        viewModel.getSearchData(true, first.metaNumber!!)
        await { viewModel.getSearchLiveData().value?.second?.takeIf { it.size == 1 } }
        assertEquals(first.uuid, viewModel.getSearchLiveData().value!!.second.single().uuid)
        // the number searched for is marked in the row
        assertTrue(viewModel.getSearchLiveData().value!!.second.single().displayMetaNumber is android.text.Spanned)

        viewModel.getSearchData(true, "没有这个人")
        await { viewModel.getPagingStateLiveData().value?.takeIf { it != ListEvent.RefreshStart } }
        viewModel.clearSearchResult()
        await { viewModel.getSearchLiveData().value?.second?.takeIf { it.isEmpty() } }
    }
}
