package com.meta.box.ui.editorschoice

import androidx.appcompat.app.AppCompatActivity
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.NetworkModule2
import app.di.UserDataDefinition
import app.di.ViewModelModules
import app.interactor.ArchiveInteractor
import app.interactor.VirtualSpaceInteractor
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.event.LoginStatusEvent
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.party.R
import com.meta.box.ui.editorschoice.choice.ChoiceHomeFragment
import com.meta.box.ui.editorschoice.choice.ChoiceHomeViewModel
import home.GameDownloadViewModelDelegate
import home.PlayedGameSource
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J20: the choice page's recently played row reloads when the user signs in (the login event reaches the page). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.lock", "com.meta.box.ui.editorschoice"])
class ChoiceHomeLoginTest {
    @get:Rule
    val api = AppServices.Server()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun signingInReloadsThePlayedRow() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            includes(NetworkModule2.module, ViewModelModules.viewModelModule)
            single { GameDownloaderInteractor(app, get(), get()) }
            single { VirtualSpaceInteractor(get(), get()) }
            single { UserDataDefinition.INSTANCE.invoke(this, it) as ArchiveInteractor }
            factory<PlayedGameSource> { GameDownloadViewModelDelegate(get()) }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val page = ChoiceHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // the page's first load (nothing played yet) has landed before the user signs in
        val played = page.getViewModel<ChoiceHomeViewModel>().playedGameLiveDataEntity
        AppServices.await { played.value }

        runBlocking {
            GlobalContext.get().get<AppDatabase>().metaMyGameDao()
                .insertGame(MyGameInfoEntity(gameId = -7, name = "游戏7", packageName = "com.example.game7", updateTime = 1))
        }
        EventBus.getDefault().post(LoginStatusEvent.LOGIN_SUCCESS)

        val row = page.recentlyPlayedBinding!!.rvRecentlyPlayed
        AppServices.await { row.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(1, row.adapter!!.itemCount)
        assertEquals(1, AppServices.await { row.childCount.takeIf { it > 0 } }) // laid out in the page
    }
}
