package com.meta.box.ui.community.game

import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import apiserver.AppServices
import apiserver.AppServices.await
import app.community.nav.CommunityNavigator
import app.di.ApplicationServiceDefinition2
import app.di.NetworkModule2
import app.di.ViewModelModules
import app.interactor.ArchiveInteractor
import app.interactor.PostPublisher
import app.interactor.UploadFileInteractor
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.party.R
import com.meta.box.ui.community.post.PublishPostFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J53 add game: from the publish page, the add-game page searches the server's games; the game picked comes back to the post as a game card. */
@RunWith(RobolectricTestRunner::class)
class AddGameFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aSearchedGameIsAddedToThePost() {
        val app = RuntimeEnvironment.getApplication()
        AppServices.signedIn(api.server, "13900000531")
        GlobalContext.get().loadModules(listOf(ViewModelModules.viewModelModule, NetworkModule2.module, module {
            single { GameDownloaderInteractor(app, get(), get()) }
            single { ArchiveInteractor(get(), get()) }
            single { UploadFileInteractor(get(), get()) }
            single { ApplicationServiceDefinition2.INSTANCE.invoke(this, it) as PostPublisher }
        }))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root)
        val start = host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            .apply { id = android.view.View.generateViewId(); className = Fragment::class.java.name }
        graph.addDestination(start)
        graph.setStartDestination(start.id)
        host.navController.graph = graph
        CommunityNavigator.INSTANCE.navigateToPublishPost(host, 531L, "c531", null, null, null, null, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val publish = host.childFragmentManager.fragments.filterIsInstance<PublishPostFragment>().single()

        publish.binding.llAddGame.performClick()
        val addGame = await { host.childFragmentManager.fragments.filterIsInstance<AddGameFragment>().singleOrNull()?.takeIf { it.view != null } }
        addGame.binding.etSearchContent.setText("游戏12")
        addGame.binding.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = addGame.binding.rvResult
        val row = await {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            list.getChildAt(0)
        }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        await { host.childFragmentManager.fragments.filterIsInstance<PublishPostFragment>().singleOrNull()?.takeIf { it.view != null } }
        val games = await { publish.binding.richEditText.content.filter { it.blockType == "game" }.takeIf { it.isNotEmpty() } }
        assertEquals(1, games.size)
    }
}
