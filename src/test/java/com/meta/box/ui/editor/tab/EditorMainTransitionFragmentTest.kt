package com.meta.box.ui.editor.tab

import apiserver.rootGraphAt
import android.os.Looper
import android.view.View
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.EditorInteractorDefinition
import app.di.NetworkModule2
import app.di.ViewModelModules
import app.bridge.AppHostConfig
import app.bridge.MVCore
import app.bridge.ProcessHost
import app.editor.EditorGameManager
import app.kv.DataStores
import org.koin.core.context.GlobalContext
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J56 editor tab, transition page (root.xml's editorMainTransition): dress-up opens the full-screen editor only once the avatar game has loaded; while it loads the loading dots show. */
@RunWith(RobolectricTestRunner::class)
class EditorMainTransitionFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun dressUpOpensTheEditorOnceTheAvatarHasLoaded() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            includes(ViewModelModules.viewModelModule, NetworkModule2.module)
            single { EditorInteractorDefinition.INSTANCE.invoke(this, it) }
            single { GameDownloaderInteractor(app, get(), get()) }
        })
        app.applicationInfo.nativeLibraryDir = app.filesDir.path + "/lib" // a device fills it; no engine library here
        MVCore.env = ProcessHost(AppHostConfig(app, app.packageName, GlobalContext.get().get<DataStores>())) // as the start-up sets it
        val host = rootGraphAt(R.id.editorMainTransition)
        val activity = host.requireActivity()
        val page = host.childFragmentManager.primaryNavigationFragment as EditorMainTransitionFragment

        page.binding.llGoDress.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        EditorGameManager.onLoginResult!!.invoke(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.binding.tvUserAvatarLoading.visibility)
        EditorGameManager.onLoginResult!!.invoke(false)
        shadowOf(Looper.getMainLooper()).idle()
        page.binding.llGoDress.performClick()
        assertEquals(FullScreenEditorActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
