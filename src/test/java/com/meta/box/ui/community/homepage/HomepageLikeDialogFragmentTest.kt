package com.meta.box.ui.community.homepage

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomepageLikeDialogFragmentTest {

    /** The homepage's like count: above 10000 in 万, above 100000000 in 亿, one decimal; 10000 itself stays plain. */
    @Test
    fun likeCountsAreShortenedAboveTheBounds() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.meta.box.party.R.style.AppTheme)
        val activity = controller.setup().get()
        val texts = listOf(10000L, 12345L, 250000000L).map { count ->
            val dialog = HomepageLikeDialogFragment()
            dialog.arguments = Bundle().apply { putString("info_name", "阿明"); putLong("info_count", count) }
            dialog.show(activity.supportFragmentManager, "like$count")
            shadowOf(Looper.getMainLooper()).idle()
            dialog.binding.tvLikeNumText.text.toString()
        }
        assertEquals(listOf("阿明共获得10000个赞", "阿明共获得1.2万个赞", "阿明共获得2.5亿个赞"), texts)
    }
}
