package com.meta.box.ui.detail.preview

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J24 screenshots: a tapped screenshot of a detail page opens the preview at its place, the label
 * follows the pages, and the detail pages' preview has no save button.
 */
@RunWith(RobolectricTestRunner::class)
class ImgPreDialogFragmentTest {
    @Test
    fun previewOpensAtTheTappedScreenshotAndItsLabelFollowsThePages() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        ImgPreDialogFragment.show(activity, arrayOf("shot-1.png", "shot-2.png", "shot-3.png"), 1)
        shadowOf(Looper.getMainLooper()).idle()

        val preview = activity.supportFragmentManager.findFragmentByTag("img_pre") as ImgPreDialogFragment
        assertEquals(1, preview.binding.viewPager2.currentItem)
        assertEquals("2/3", preview.binding.tv.text.toString())
        assertEquals(View.GONE, preview.binding.tvImageDetailSave.visibility)
        preview.binding.viewPager2.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3/3", preview.binding.tv.text.toString())
    }
}
