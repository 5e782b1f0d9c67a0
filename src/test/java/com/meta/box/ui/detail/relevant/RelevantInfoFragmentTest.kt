package com.meta.box.ui.detail.relevant

import android.view.View
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.RelevantInfoViewModelDefinition
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.party.R
import apiserver.rootGraphAt
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        val host = rootGraphAt(R.id.relevantInfoFragment, RelevantInfoFragmentArgs("1.2.0", "示例工作室", 24L).toBundle())

        val page = host.childFragmentManager.fragments.filterIsInstance<RelevantInfoFragment>().single()
        assertEquals("示例工作室", page.binding.tvDeveloper.text.toString())
        assertEquals("1.2.0", page.binding.tvVersion.text.toString())
        AppServices.await { page.binding.tvPrivateProtocol.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(true, page.binding.tvPrivateProtocol.hasOnClickListeners())
    }
}
