package com.meta.box.ui.home

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.meta.box.data.model.UpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateDialogFragmentTest {

    @Test
    fun aForcedUpdateOffersOnlyToQuitTheAppBesidesUpdating() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        UpdateDialogFragment.show(host, UpdateInfo(title = "新版本", updateDescription = "修复问题\n优化体验", updateStrategy = 1))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.findFragmentByTag("update") as UpdateDialogFragment

        assertEquals("新版本", dialog.binding.tvTitle.text.toString())
        assertEquals("退出App", dialog.binding.tvOut.text.toString())
        assertEquals(2, dialog.binding.llUpdateInfo.childCount)
        assertEquals(false, shadowOf(dialog.dialog).isCancelable)
        dialog.binding.tvOut.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
