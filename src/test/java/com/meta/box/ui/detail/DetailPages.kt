package com.meta.box.ui.detail

import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import animation2.GameDetailNavigation
import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.di.DataModule
import app.di.ViewModelModules
import app.welfare.GameWelfareDataSource
import app.welfare.GameWelfareViewModelDelegate
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.detail.origin.GameDetailFragment
import com.meta.box.ui.detail.relevant.RelevantInfoFragmentArgs
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/** What a detail page gets from the app's Koin beyond startAppKoin's: its view models and the data module's interactors. */
private fun detailModule() = module {
    includes(ViewModelModules.viewModelModule, DataModule.dataModule)
    factory<GameWelfareDataSource> { GameWelfareViewModelDelegate(get()) }
}

/**
 * Opens the classic detail page of the game [gameId] the way a list does (GameDetailNavigation from
 * another page, here the relevant-info page), in a started app (Koin started here when no test did).
 */
fun openGameDetail(gameId: Long, packageName: String): Pair<NavHostFragment, GameDetailFragment> {
    val app = RuntimeEnvironment.getApplication() as Application
    if (GlobalContext.getOrNull() == null) startAppKoin(app, detailModule()) else GlobalContext.get().loadModules(listOf(detailModule()))
    val host = rootGraphAt(R.id.relevantInfoFragment, RelevantInfoFragmentArgs("1.0", "工作室", gameId).toBundle())
    val from = host.childFragmentManager.fragments.single()
    GameDetailNavigation.INSTANCE.navigateToDetail(from, gameId, ResIdBean(), packageName, null, null, "列表里的名字", null, false)
    return host to AppServices.await { host.childFragmentManager.fragments.filterIsInstance<GameDetailFragment>().singleOrNull() }
}
