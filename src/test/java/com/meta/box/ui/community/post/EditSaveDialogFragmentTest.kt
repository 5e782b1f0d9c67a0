package com.meta.box.ui.community.post

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditSaveDialogFragmentTest {

    /** The publish page's leave dialog, opened through the nav graph: discard says leave (true), continue says stay (false). */
    @Test
    fun discardTellsThePublishPageToLeaveAndContinueTellsItToStay() {
        val results = mutableListOf<Boolean>()
        for (button in listOf(R.id.tv_delete, R.id.tv_editCancel)) {
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            controller.get().setTheme(R.style.AppTheme)
            val activity = controller.setup().get()
            val host = NavHostFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            val graph = host.navController.navInflater.inflate(R.navigation.root)
            graph.startDestination = R.id.edit_save
            host.navController.setGraph(graph, EditSaveDialogFragmentArgs("edit_save").toBundle())
            host.childFragmentManager.setFragmentResultListener("edit_save", activity) { _, bundle ->
                results.add(bundle.getBoolean(EditSaveDialogFragment.RESULT_SAVE_DATA))
            }
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = host.childFragmentManager.fragments.filterIsInstance<EditSaveDialogFragment>().single()
            dialog.requireDialog().findViewById<View>(button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isAdded)
        }
        assertEquals(listOf(true, false), results)
    }
}
