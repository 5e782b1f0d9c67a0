package com.meta.box.ui.virtualspace.local

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.NetworkModule2
import app.di.ViewModelModules
import com.meta.box.data.model.ApkInfo
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J33 local import: the virtual space's local games page (root.xml's localGameFragment) offers the device's games; the one picked is handed back on import. */
@RunWith(RobolectricTestRunner::class)
class LocalGameFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aPickedGameIsHandedBackOnImport() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game1"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game1" }
        })
        startAppKoin(app, module { includes(ViewModelModules.viewModelModule, NetworkModule2.module) })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        var handedBack: List<ApkInfo>? = null
        host.childFragmentManager.setFragmentResultListener(LocalGamePageFragment.KEY_LOCAL_GAME_RESULT, activity) { _, result ->
            @Suppress("UNCHECKED_CAST")
            handedBack = result.getSerializable(LocalGamePageFragment.EXTRA_KEY_SELECTED_GAME) as List<ApkInfo>?
        }
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.root).apply { setStartDestination(R.id.localGameFragment) })
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment as LocalGameFragment
        val page = AppServices.await { (screen.childFragmentManager.findFragmentByTag("f0") as LocalGamePageFragment?)?.takeIf { it.view != null } }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val row = AppServices.await { list.getChildAt(0) } // a row the page has laid out
        row.performClick()
        AppServices.await { page.binding.tvStartImport.text.toString().takeIf { it == "导入虚拟空间(1)" } }
        page.binding.tvStartImport.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.example.game1"), AppServices.await { handedBack }.map { it.packageName })
    }
}
