package com.meta.box.ui.im.friendapply

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import apiserver.startAppKoin
import com.meta.box.party.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J48: the request note holds 40 width units (Chinese two, ASCII one): a longer note is cut back as it is typed. */
@RunWith(RobolectricTestRunner::class)
class FriendApplyNoteLimitTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aNotePastFortyUnitsIsCutAndFortyAsciiCharactersStay() {
        startAppKoin(RuntimeEnvironment.getApplication(), module { viewModel { FriendApplyViewModel(get()) } })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = FriendApplyFragment()
        fragment.arguments = FriendApplyFragmentArgs("", "朋友", "10001", "friend-1", "").toBundle()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val note = fragment.requireView().findViewById<EditText>(R.id.etApply)!!

        note.setText("好".repeat(21))
        assertEquals("好".repeat(20), note.text.toString())
        note.setText("a".repeat(40))
        assertEquals("a".repeat(40), note.text.toString())
    }

    @Test
    fun aChineseCharacterAfterThirtyNineAsciiOnesIsCutOffAndSpacesDoNotCount() {
        startAppKoin(RuntimeEnvironment.getApplication(), module { viewModel { FriendApplyViewModel(get()) } })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = FriendApplyFragment()
        fragment.arguments = FriendApplyFragmentArgs("", "朋友", "10001", "friend-1", "").toBundle()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val note = fragment.requireView().findViewById<EditText>(R.id.etApply)!!

        note.setText("a".repeat(39) + "好")
        assertEquals("a".repeat(39), note.text.toString())
        note.setText("a b".repeat(20) + "c")
        assertEquals("a b".repeat(20), note.text.toString())
    }
}
