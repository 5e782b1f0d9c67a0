package com.meta.box.ui.im.friendadd

import com.meta.box.BuildConfig
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import apiserver.AppServices
import app.interactor.LinkRouter
import app.kv.DataStores
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J47: my QR code's address is fetched for the signed-in user and kept; a kept address of another user is not used. */
@RunWith(RobolectricTestRunner::class)
class AddFriendViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun myQrCodeIsFetchedForTheSignedInUser() {
        AppServices.signedIn(api.server, "13900000047")
        val koin = GlobalContext.get()
        val cache = koin.get<DataStores>().getAccountCache()
        cache.myQrCode = "${BuildConfig.BASE_URL}home_page?my_uniq_id=someone-else"
        val answers = mutableListOf<Boolean>()
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }

        val viewModel = AddFriendViewModel(koin.get(), koin.get())
        viewModel.qrCodeCallback.observe(owner) { answers += it }
        viewModel.getQrCodeUrl(true)

        AppServices.await { answers.firstOrNull() }
        assertEquals(listOf(true), answers)
        assertEquals("${BuildConfig.BASE_URL}home_page?my_uniq_id=${cache.getUuid()}", cache.myQrCode)
    }

    /** J47: a scanned game link whose game id is no number names no game (id 0, which opens nothing). */
    @Test
    fun aScannedGameLinkWithANonNumericIdNamesNoGame() {
        val koin = AppServices.start()
        koin.loadModules(listOf(module { single { LinkRouter(get(), RuntimeEnvironment.getApplication(), get()) } }))
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val games = mutableListOf<Long?>()
        val viewModel = AddFriendViewModel(koin.get(), koin.get())
        viewModel.gameDetailParseCallback.observe(owner) { games += it.data }

        viewModel.dispatchQRCodeFunc("https://other.test/p?shareId=ab&gameId=12ab")
        assertEquals(listOf(0L), AppServices.await { games.takeIf { it.isNotEmpty() } })
    }
}
