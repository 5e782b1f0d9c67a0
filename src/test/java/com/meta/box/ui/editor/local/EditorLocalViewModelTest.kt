package com.meta.box.ui.editor.local

import api.MetaApiService
import apiserver.AppServices
import app.download.DownloadPaths
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.NetworkModule2
import app.di.ViewModelModules
import com.meta.box.party.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditorLocalViewModelTest {
    @After
    fun stop() = stopKoin()

    /** J57, local projects: only folders with a readable, non-empty editor config are listed, newest first, with their folder as path. */
    @Test
    fun listsTheProjectFoldersThatHoldAConfig() {
        val viewModel = EditorLocalViewModel(AppServices.start().get<MetaApiService>())
        val root = DownloadPaths.localProjectDir.apply { deleteRecursively(); mkdirs() }
        fun project(name: String, config: String?, created: Long) = File(root, name).apply {
            Thread.sleep(20); mkdirs(); config?.let { File(this, "editor_config_json.txt").writeText(it) }; setLastModified(created)
        }
        val park = project("park", """{"id":"u1","name":"公园","packageName":"com.ugc.park"}""", 1_000_000)
        val castle = project("castle", """{"id":"u2","name":"城堡","gid":"7"}""", 2_000_000)
        project("no-config", null, 3_000_000)
        project("empty-config", "", 4_000_000)

        viewModel.refresh()
        val list = AppServices.await { viewModel.gamesLiveData.value?.second }

        assertEquals(listOf("城堡" to castle.absolutePath, "公园" to park.absolutePath), list.map { it.name to it.path })
        // the 本地 page of 建造 lays both projects out as rows
        loadKoinModules(listOf(ViewModelModules.viewModelModule, NetworkModule2.module))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val page = EditorLocalFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        AppServices.await { page.requireView().findViewById<RecyclerView>(R.id.rv)!!.childCount.takeIf { it >= 2 } }
    }
}
