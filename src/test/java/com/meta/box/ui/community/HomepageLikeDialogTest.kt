package com.meta.box.ui.community

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.meta.box.party.R
import com.meta.box.ui.community.homepage.HomepageLikeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J54: the homepage's like-count dialog writes large counts in 万 and 亿, small ones as they are. */
@RunWith(RobolectricTestRunner::class)
class HomepageLikeDialogTest {

    private fun shownText(count: Long): String {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val dialog = HomepageLikeDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("info_name", "小明")
            putLong("info_count", count)
        }
        dialog.show(activity.supportFragmentManager, "like")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.binding.tvLikeNumText.text.toString()
    }

    @Test
    fun countsAboveTenThousandAreShortened() {
        assertEquals("小明 共获得 2.5亿 个赞", shownText(250_000_000))
        assertEquals("小明 共获得 1.2万 个赞", shownText(12_345))
        assertEquals("小明 共获得 10000 个赞", shownText(10_000))
    }
}
