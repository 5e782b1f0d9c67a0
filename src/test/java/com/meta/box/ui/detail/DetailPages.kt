package com.meta.box.ui.detail

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.kv.DataStores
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
fun detailModule() = module {
    includes(ViewModelModules.viewModelModule, DataModule.dataModule)
    factory<GameWelfareDataSource> { GameWelfareViewModelDelegate(get()) }
}

/**
 * Opens the classic detail page of the game [gameId] the way a list does (GameDetailNavigation from
 * another page, here the relevant-info page), in a started app (Koin started here when no test did).
 */
fun openGameDetail(gameId: Long, packageName: String): Pair<NavHostFragment, GameDetailFragment> = openDetailPage(gameId, packageName)

/** The same, with the remote [toggles] given as a developer sets them (the in-out and card layouts are chosen by toggles); the page [T] shown. */
inline fun <reified T : Fragment> openDetailPage(gameId: Long, packageName: String, toggles: Map<String, String> = emptyMap()): Pair<NavHostFragment, T> {
    val app = RuntimeEnvironment.getApplication() as Application
    if (GlobalContext.getOrNull() == null) startAppKoin(app, detailModule()) else GlobalContext.get().loadModules(listOf(detailModule()))
    if (toggles.isNotEmpty()) GlobalContext.get().get<DataStores>().getDevSettingsStore().mmkv.apply {
        putBoolean("pandora_toggle_developer_enable", true)
        toggles.forEach { (key, value) -> putString(key, value) }
    }
    val host = rootGraphAt(R.id.relevantInfoFragment, RelevantInfoFragmentArgs("1.0", "工作室", gameId).toBundle())
    val from = host.childFragmentManager.fragments.single()
    GameDetailNavigation.INSTANCE.navigateToDetail(from, gameId, ResIdBean(), packageName, null, null, "列表里的名字", null, true)
    return host to AppServices.await { host.childFragmentManager.fragments.filterIsInstance<T>().singleOrNull() }
}
