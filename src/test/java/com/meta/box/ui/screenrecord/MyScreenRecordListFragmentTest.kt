package com.meta.box.ui.screenrecord

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.NetworkModule2
import app.di.ViewModelModules
import com.meta.box.party.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screenrecord.RecordPathManager
import java.io.File

/** J39 my recordings: the screen the app navigates to (root.xml's my_screen_record, as MainActivity's jump from a game) lists the recorded videos of the record folder, newest first, by game name with size and length; a tap plays that file. */
@RunWith(RobolectricTestRunner::class)
class MyScreenRecordListFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsTheRecordedVideosAndPlaysOne() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { includes(ViewModelModules.viewModelModule, NetworkModule2.module) })
        val dir = File(RecordPathManager.INSTANCE.getRecordDir(app)).apply { mkdirs() }
        File(dir, "王者_1.mp4").apply { writeBytes(ByteArray(2 * 1024 * 1024)); setLastModified(1_000_000) }
        val newest = File(dir, "跑酷_2.mp4").apply { writeBytes(ByteArray(1024)); setLastModified(2_000_000) }

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root).apply { setStartDestination(R.id.my_screen_record) }
        host.navController.setGraph(graph, MyScreenRecordListFragmentArgs("com.example.game", 7L).toBundle())
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.childFragmentManager.primaryNavigationFragment as MyScreenRecordListFragment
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
        assertEquals(R.id.simple_player, host.navController.currentDestination?.id)
        val played = SimplePlayerFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!)
        assertEquals(newest.path, played.url)
        assertEquals(true, host.childFragmentManager.primaryNavigationFragment is SimplePlayerFragment)
    }
}
