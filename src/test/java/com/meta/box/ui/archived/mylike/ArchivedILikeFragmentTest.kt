package com.meta.box.ui.archived.mylike

import apiserver.rootGraphAt
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.NetworkModule2
import app.di.ViewModelModules
import app.interactor.ArchiveInteractor
import app.interactor.ControllerInteractor
import app.interactor.YouthLimitManager
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.archived.ArchivedMainInfo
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

/** J58 liked works: the page my builds opens (root.xml's archived_i_like) lists the works the user liked, and only those. */
@RunWith(RobolectricTestRunner::class)
class ArchivedILikeFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    private fun work(id: Long, liked: Boolean) = ArchivedMainInfo.Games(id, id, "作品$id", null, "作者", null, 3, null, "com.ugc.a$id", liked, auditStatus = ArchivedMainInfo.Games.STATUS_CHECK_OK)

    @Test
    fun listsTheLikedWorks() {
        api.server.state.archives += listOf(work(1, true), work(2, false), work(3, true))
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            includes(ViewModelModules.viewModelModule, NetworkModule2.module)
            single { GameDownloaderInteractor(app, get(), get()) }
            single { ArchiveInteractor(get(), get()) }
            single { YouthLimitManager(get(), ControllerInteractor(get())) } // the rows ask it once attached
        })
        val host = rootGraphAt(R.id.archived_i_like)

        val page = host.childFragmentManager.primaryNavigationFragment as ArchivedILikeFragment
        assertEquals(listOf("作品1", "作品3"), AppServices.await { page.adapter.data.map { it.ugcGameName }.takeIf { it.isNotEmpty() } })
        // both works are laid out as rows of the list
        AppServices.await { page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvArchivedILike)!!.childCount.takeIf { it >= 2 } }
    }
}
