package com.meta.box.ui.developer

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.rootGraphAt
import app.di.ViewModelModules
import app.kv.DataStores
import com.meta.box.data.model.DevEnvType
import com.meta.box.data.model.SelectEnvItem
import com.meta.box.party.R
import com.meta.box.ui.developer.adapter.DevEnvAdapter
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.dialog.SimpleSelectTxtDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J84: the developer env page lists its env items; switching the global env through its dialogs moves each env item to that env. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mmkv"]) // the switch writes the env URLs into the stores: they stay in this test's sandbox
class DeveloperEnvFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // frames lay the lists out

    /** The row at [pos]; a dialog's list gets its layout pass here (its window is not laid out under the test). */
    private fun RecyclerView.row(pos: Int): View {
        if (findViewHolderForAdapterPosition(pos) == null) {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun switchingTheGlobalEnvMovesTheEnvItems() {
        val koin = AppServices.start()
        koin.loadModules(listOf(ViewModelModules.viewModelModule))
        val stores = koin.get<DataStores>()
        stores.developerStore.needPassWordOpenDeveloper = false // unlocked on an earlier visit
        val host = rootGraphAt(R.id.devEnvFragment)
        val page = host.childFragmentManager.primaryNavigationFragment as DeveloperEnvFragment
        settle()
        val adapter = page.binding.recyclerView.adapter as DevEnvAdapter
        fun env(name: String) = adapter.data.filterIsInstance<SelectEnvItem>().single { it.name == name }
        assertEquals(DevEnvType.Online, env("切换全局环境").curEnvType)
        assertEquals("https://api.apps.example/", env("BaseUrl域名").curValue)

        page.binding.recyclerView.row(adapter.data.indexOf(env("切换全局环境"))).performClick()
        settle()
        val select = host.childFragmentManager.fragments.filterIsInstance<SimpleSelectTxtDialogFragment>().single()
        select.binding.recyclerView.row(1).performClick() // Dev, Test, Pre, Online
        settle()
        host.childFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().single().binding.btnRight.performClick()
        settle()

        assertEquals(DevEnvType.Test, env("切换全局环境").curEnvType)
        assertEquals("http://test1010-api.apps.example/", env("BaseUrl域名").curValue)
        assertEquals(DevEnvType.Test, stores.developerStore.devEnvType)
    }
}
