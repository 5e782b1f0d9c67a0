package com.meta.box.ui.editor

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import app.interactor.AccountInteractor
import app.download.DownloadPaths
import app.kv.DataStores
import app.mainscene.MainBottomNavigationItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.tabs.TabLayout
import com.meta.box.StartProgram
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.data.model.archived.ArchivedNotice
import com.meta.box.data.model.editor.EditorTemplate
import com.meta.box.data.model.editor.TSTypeInfo
import com.meta.box.data.model.editor.UgcGameConfig
import com.meta.box.data.model.editor.UgcGameInfo
import com.meta.box.data.model.ttai.TTaiConfig
import com.meta.box.function.metaverse.MetaVerseLaunchGameInterceptorDialogFragment
import com.meta.box.party.R
import com.meta.box.ui.archived.ArchivedMyBuildFragment
import com.meta.box.ui.detail.origin.GameDetailFragment
import com.meta.box.ui.editor.published.EditorPublishAdapter
import com.meta.box.ui.editor.tab.FullScreenEditorActivity
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.main.MainViewModel
import com.meta.verse.lib.MetaVerseCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * J56-J58 and J27 from the app's later start, with the server's tab list naming 建造 (10) and 作品 (8): 创作's square lists the
 * published works, the avatar loads in the engine's view and 去装扮 opens the full-screen editor, a square work and the plaza start through
 * the engine (the engine's current game), and its notices list; 建造 opens on my builds (a local project is there) and lists it, the published works each once, the liked ones and the
 * templates; 作品 counts the unpublished builds, lists the works that passed review, my builds by name, the liked ones and the notices; an engine game from 首页 on a device below the configured system shows the
 * interceptor dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.editor"]) // a later start, in its own sandbox
class EditorStartTest {
    companion object {
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            pandoraToggles["party_bottom_tab_toggle"] = "1,9,10,8,3,2"
            ugcConfig = UgcGameConfig(77L, "77", 1002L) // the plaza: 游戏2
            ugcPublished += UgcGameInfo.Games(501L, "com.example.ugc501", "乐园501", null, "作者", null, 3, true)
            ugcPublished += UgcGameInfo.Games(502L, "com.example.ugc502", "跑酷502", null, "作者", null, 1, false)
            tsTypes["501"] = TSTypeInfo("501", "com.example.ugc501", arrayListOf(), 2, "乐园501")
            archives += ArchivedMainInfo.Games(601L, 6601L, "小屋601", null, "作者", null, 2, null, "com.example.yx601", true, auditStatus = ArchivedMainInfo.Games.STATUS_CHECK_OK)
            archives += ArchivedMainInfo.Games(602L, 6602L, "小屋602", null, "作者", null, 0, null, "com.example.yx602", false, auditStatus = ArchivedMainInfo.Games.STATUS_UNPUBLISHED)
            templates += EditorTemplate(id = "t1", gameIdentity = "g1", gid = "8001", name = "模板1")
            ttaiConfigs[1001] = TTaiConfig(1001, 2, "99") // engine games need a system above this device's
            games[0] = games[0].copy(resType = "METAVERSE")
        }
    }

    private fun shown(text: String): View = AppServices.await { StartProgram.find(StartProgram.windows(), text) }

    private fun <F : Fragment> MainActivity.page(type: Class<F>): F {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return AppServices.await { supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment?.takeIf(type::isInstance)?.let(type::cast) }
    }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theEditorBuildAndArchivedTabsShowTheWorksAndEngineGamesLaunch() {
        File(DownloadPaths.localProjectDir, "p1").apply { mkdirs() }.resolve("editor_config_json.txt").writeText("""{"id":"p1","name":"本地小屋"}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = AppServices.await { activity.findViewById<TabLayout?>(R.id.tab_layout)?.takeIf { it.tabCount > 0 } }
        val items = MainViewModel.loadMainItems()
        fun tab(item: MainBottomNavigationItem) = tabs.getTabAt(items.indexOf(item))!!.view.performClick()
        val uuid = GlobalContext.get().get<AccountInteractor>().userInfo.value!!.uuid!! // the guest the start signed in
        api.server.state.archiveNotices[uuid] = mutableListOf(ArchivedNotice.Notice("玩家1 喜欢了你的作品", "12-18", ArchivedNotice.Notice.LIKE, "601"))

        // J56 创作: the avatar game loads in the engine's view, then 去装扮 opens the full-screen editor
        tab(MainBottomNavigationItem.MOBILE_EDITOR)
        val dress = AppServices.await { activity.findViewById<View?>(R.id.llGoDress)?.takeIf { it.isEnabled } }
        dress.performClick()
        assertEquals(FullScreenEditorActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // J27: a work of the square starts in the engine: its start is recorded and the work counts as played
        val square = activity.findViewById<RecyclerView>(R.id.rvUgcGame)!!
        (0 until square.childCount).map { square.getChildAt(it) }.first { StartProgram.find(listOf(it), "乐园501") != null }.performClick()
        val stores = GlobalContext.get().get<DataStores>()
        AppServices.await { stores.getAccountCache().hasPlayedGame(501L).takeIf { it } }
        assertEquals(501L, stores.getMetaGameRepo().getStartupInfo("com.example.ugc501")!!.id)
        AppServices.await { MetaVerseCore.bridge().currentGameId().takeIf { it == "501" } }
        activity.findViewById<View>(R.id.ivEditorNotice)!!.performClick()
        shown("12-18") // the notice's row
        activity.back()
        // J56: the plaza card (the square's header) starts its game in the engine, its progress full
        AppServices.await { (activity.findViewById<RecyclerView>(R.id.rvUgcGame)!!.adapter as BaseQuickAdapter<*, *>?)?.headerLayout }.getChildAt(0).performClick()
        AppServices.await { MetaVerseCore.bridge().currentGameId().takeIf { it == "1002" } }
        assertEquals(1f, GlobalContext.get().get<GameDownloaderInteractor>().getSavedProgress("com.example.game2"))

        // J57 建造: a local project opens my builds (the templates hidden) and lists it; the published works, the liked ones, then the templates
        tab(MainBottomNavigationItem.MOBILE_EDITOR_BUILD)
        val local = shown("本地小屋") // the row's name, beside its thumbnail; no status badge, as no status came for the project
        val row = local.parent as View
        assertTrue(local.width > 0 && local.left >= row.findViewById<View>(R.id.cv)!!.right)
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_status)!!.visibility)
        assertFalse(activity.findViewById<View>(R.id.rvTemplate)!!.isShown)
        generateSequence(shown("已发布")) { it.parent as? View }.first { it is TabLayout.TabView }.performClick()
        val published = generateSequence(shown("乐园501")) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        val publishedAdapter = published.adapter as EditorPublishAdapter // its pages follow each other to the end, each work once
        AppServices.await { publishedAdapter.loadMoreModule.loadMoreStatus.takeIf { it == LoadMoreStatus.End } }
        assertEquals(listOf(502L, 501L), publishedAdapter.data.map { it.id })
        activity.findViewById<View>(R.id.llUgcLike)!!.performClick()
        activity.page(com.meta.box.ui.editor.like.EditorGameLikeFragment::class.java)
        shown("乐园501")
        activity.back()
        activity.findViewById<View>(R.id.llBuild)!!.performClick()
        shown("模板1")

        // J58 作品: the works that passed review, my works' liked ones, the notices
        tab(MainBottomNavigationItem.ARCHIVED)
        shown("小屋601")
        shown("我的作品(1)") // one build not yet published
        activity.findViewById<View>(R.id.tv_my_works)!!.performClick()
        assertTrue(shown("小屋602").width > 0) // 全部 lists the builds by name
        val myWorks = AppServices.await { activity.page(Fragment::class.java).childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ArchivedMyBuildFragment>().firstOrNull() }
        myWorks.requireView().findViewById<View>(R.id.tv_like)!!.performClick()
        activity.page(com.meta.box.ui.archived.mylike.ArchivedILikeFragment::class.java)
        shown("小屋601")
        activity.back()
        activity.findViewById<View>(R.id.iv_notice)!!.performClick()
        shown("12-18") // the notice's row
        activity.back()

        // J27: an engine game of 首页's feed, on a device below the system the config asks, stops at the interceptor dialog
        tab(MainBottomNavigationItem.HOME)
        val feed = AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.takeIf { it.childCount > 0 } }
        (0 until feed.childCount).map { feed.getChildAt(it) }.first { StartProgram.find(listOf(it), "游戏1") != null }.performClick()
        val detail = activity.page(GameDetailFragment::class.java)
        AppServices.await { detail.binding.dpnGameDetailStartGame.mCurrentText?.toString()?.takeIf { it == "开始游戏" } }
        detail.binding.dpnGameDetailStartGame.performClick()
        val dialog = AppServices.await { detail.childFragmentManager.findFragmentByTag(MetaVerseLaunchGameInterceptorDialogFragment.Tag) as MetaVerseLaunchGameInterceptorDialogFragment? }
        assertTrue(dialog.binding.tvContent.text.contains("无法体验该游戏"))
    }
}
