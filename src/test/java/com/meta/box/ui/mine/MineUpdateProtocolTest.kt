package com.meta.box.ui.mine

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import apiserver.ApiServer
import apiserver.AppServices
import app.kv.DataStores
import com.google.android.material.tabs.TabLayout
import com.meta.box.app.MetaApplication
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.protocol.UpdateProtocolDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J59: opening 我的 on a fresh install shows the updated-agreement notice with both terms clickable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MetaApplication::class, instrumentedPackages = ["com.meta.box.ui.mine"]) // own sandbox: the start-up runs once a process
class MineUpdateProtocolTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    @Test
    fun theMineTabShowsTheUpdatedTermsWithTheirLinks() {
        GlobalContext.get().get<DataStores>().getSettingsStore().mmkv.putBoolean("key_protocol_agree", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = AppServices.await { activity.findViewById<TabLayout?>(R.id.tab_layout)?.takeIf { it.tabCount > 0 } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == activity.getString(R.string.main_bottom_navigation_mine) }.select()

        val dialog = AppServices.await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.firstNotNullOfOrNull { it as? UpdateProtocolDialogFragment }?.dialog
        }
        val text = dialog.findViewById<TextView>(R.id.tv_content)!!.text as Spanned
        assertEquals(4, text.getSpans(0, text.length, ClickableSpan::class.java).size)
    }
}
