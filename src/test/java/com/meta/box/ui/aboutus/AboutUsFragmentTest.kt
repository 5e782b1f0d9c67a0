package com.meta.box.ui.aboutus

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import apiserver.AppServices
import app.kv.DataStores
import com.meta.box.BuildConfig
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J60: about us shows the version, and the developer-mode entry only while developer mode is open. */
@RunWith(RobolectricTestRunner::class)
class AboutUsFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    private fun shown(): AboutUsFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val fragment = AboutUsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theDeveloperEntryFollowsDeveloperMode() {
        val devStore = AppServices.start().get<DataStores>().getDeveloperStore()
        devStore.setDevOpenStatus(false) // the stores outlive one test
        val closed = shown()
        assertEquals("版本号：" + BuildConfig.META_VERSION_NAME, closed.binding.tvVersion.text.toString())
        assertEquals(View.GONE, closed.binding.tvDevModel.visibility)

        devStore.setDevOpenStatus(true)
        try {
            assertEquals(View.VISIBLE, shown().binding.tvDevModel.visibility)
        } finally {
            devStore.setDevOpenStatus(false)
        }
    }
}
