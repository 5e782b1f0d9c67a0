package com.meta.box.ui.community.post

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import apiserver.AppServices
import apiserver.AppServices.await
import apiserver.CommunityRoutes
import apiserver.rootGraphAt
import app.community.nav.CommunityNavigator
import app.di.ApplicationServiceDefinition2
import app.di.PublishPostViewModelDefinition
import app.interactor.PostPublisher
import app.interactor.UploadFileInteractor
import com.meta.box.party.R
import com.meta.box.ui.view.richeditor.model.RichEditorBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J53: the publish page, opened by the community navigator, sends the title and body written in it and closes; a saved draft's text comes back into the editor. */
@RunWith(RobolectricTestRunner::class)
class PublishPostFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aPostWrittenOnThePageIsPublished() {
        AppServices.signedIn(api.server, "13900000153")
        GlobalContext.get().loadModules(listOf(module {
            single { UploadFileInteractor(get(), get()) }
            single { ApplicationServiceDefinition2.INSTANCE.invoke(this, it) as PostPublisher }
            factory { PublishPostViewModelDefinition.INSTANCE.invoke(this, it) }
        }))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root)
        val start = host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            .apply { id = android.view.View.generateViewId(); className = Fragment::class.java.name }
        graph.addDestination(start)
        graph.startDestination = start.id
        host.navController.graph = graph

        CommunityNavigator.INSTANCE.navigateToPublishPost(host, 153L, "c153", null, null, null, null, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.childFragmentManager.fragments.filterIsInstance<PublishPostFragment>().single()
        page.binding.etTitle.setText("新手求助")
        page.binding.richEditText.setText("这个游戏怎么通关")
        page.binding.publishTvSend.performClick()

        val sent = await { CommunityRoutes.posts.lastOrNull()?.takeIf { it.get("gameCircleId").asString == "c153" } }
        assertEquals("新手求助", sent.get("title").asString)
        assertTrue(sent.get("content").asString.contains("这个游戏怎么通关"))
        assertEquals(start.id, await { host.navController.currentDestination?.id?.takeIf { it == start.id } })
    }

    @Test
    fun aSavedDraftsTextIsBackInTheEditor() {
        AppServices.signedIn(api.server, "13900000154")
        GlobalContext.get().loadModules(listOf(module {
            single { UploadFileInteractor(get(), get()) }
            single { ApplicationServiceDefinition2.INSTANCE.invoke(this, it) as PostPublisher }
            factory { PublishPostViewModelDefinition.INSTANCE.invoke(this, it) }
        }))
        val text = RichEditorBlock().apply { blockType = "block_normal_text"; this.text = "上次没写完的攻略" }
        GlobalContext.get().get<PublishPostViewModel>().saveDraft("c154", "圈子", listOf(text))

        val host = rootGraphAt(R.id.publishPost, PublishPostFragmentArgs(gameCircleId = "c154", resId = null).toBundle())
        val page = host.childFragmentManager.fragments.filterIsInstance<PublishPostFragment>().single()
        await { page.binding.richEditText.text?.toString()?.takeIf { it.contains("上次没写完的攻略") } }
    }
}
