package com.meta.box.ui.screenrecord

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screenrecord.RecordPathManager
import java.io.File

/** J39 my recordings from the app's start: the recording's end dialog's 我的录屏 (MyRecordClickHandler's jump into MainActivity) opens the titled list of the record folder's videos, newest first, by game name with size and length; a tap plays that file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.screenrecord"]) // a later start, in its own sandbox
class MyScreenRecordListFragmentTest {
    companion object {
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {}
    }

    @Test
    fun listsTheRecordedVideosAndPlaysOne() {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(RecordPathManager.INSTANCE.getRecordDir(app)).apply { mkdirs() }
        File(dir, "王者_1.mp4").apply { writeBytes(ByteArray(2 * 1024 * 1024)); setLastModified(1_000_000) }
        val newest = File(dir, "跑酷_2.mp4").apply { writeBytes(ByteArray(1024)); setLastModified(2_000_000) }
        val jump = Intent(app, MainActivity::class.java).putExtra("KEY_JUMP_ACTION", 9)
            .putExtra("KEY_FROM_GAME_PACKAGE_NAME", "com.example.game1").putExtra("KEY_FROM_GAME_ID", 1001L)
        val activity = Robolectric.buildActivity(MainActivity::class.java, jump).setup().get()

        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        val fragment = AppServices.await { host.childFragmentManager.primaryNavigationFragment as? MyScreenRecordListFragment }
        assertEquals("我的录屏", fragment.binding.tblTitleBar.binding.tvTitle.text.toString())
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val rows = AppServices.await { // rows laid out by the screen itself, once its frames run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_video_name) != null }.takeIf { it.size == 2 }
        }
        assertEquals(listOf("跑酷" to "大小 0.0MB  时长 00:00:00", "王者" to "大小 2.0MB  时长 00:00:00"), rows.map {
            it.findViewById<TextView>(R.id.tv_video_name)!!.text.toString() to it.findViewById<TextView>(R.id.tv_video_info)!!.text.toString()
        })
        rows[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.navController!!
        assertEquals(R.id.simple_player, nav.currentDestination?.id)
        assertEquals(newest.path, SimplePlayerFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).url)
    }
}
