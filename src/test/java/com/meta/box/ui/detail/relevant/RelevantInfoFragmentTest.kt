package com.meta.box.ui.detail.relevant

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.RelevantInfoViewModelDefinition
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J24 relevant info: the page the detail page opens (its root.xml destination, with the arguments
 * the detail page passes) shows the game's developer and version, and its privacy link once the
 * API answers with one.
 */
@RunWith(RobolectricTestRunner::class)
class RelevantInfoFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun developerVersionAndPrivacyLinkOfTheGameAreShown() {
        api.server.state.games += MetaAppInfoEntity(id = 24, packageName = "com.example.game24", displayName = "详情游戏")
        startAppKoin(RuntimeEnvironment.getApplication(), module { viewModel { RelevantInfoViewModelDefinition.instance.invoke(this, it) as RelevantInfoViewModule } })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root)
        graph.startDestination = R.id.relevantInfoFragment
        host.navController.setGraph(graph, RelevantInfoFragmentArgs("1.2.0", "示例工作室", 24L).toBundle())
        shadowOf(Looper.getMainLooper()).idle()

        val page = host.childFragmentManager.fragments.filterIsInstance<RelevantInfoFragment>().single()
        assertEquals("示例工作室", page.binding.tvDeveloper.text.toString())
        assertEquals("1.2.0", page.binding.tvVersion.text.toString())
        AppServices.await { page.binding.tvPrivateProtocol.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(true, page.binding.tvPrivateProtocol.hasOnClickListeners())
    }
}
