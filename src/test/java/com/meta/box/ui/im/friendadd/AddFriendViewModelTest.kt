package com.meta.box.ui.im.friendadd

import com.meta.box.BuildConfig
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import apiserver.AppServices
import app.kv.DataStores
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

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
}
