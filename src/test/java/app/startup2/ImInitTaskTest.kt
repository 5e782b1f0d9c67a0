package app.startup2

import apiserver.AppServices
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import app.di.CacheStoreDefinition
import app.interactor.ImInteractor
import app.emoji.EmojiUtils
import app.startup.StartupProject
import cg.ProjectManager
import extension.DefaultPlugin
import extension.PluginRegistry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J49 start-up: the IM step builds the emoji board from the app's arrays and installs the default input plugin. */
@RunWith(RobolectricTestRunner::class)
class ImInitTaskTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun imStartupBuildsTheEmojiBoard() {
        val app = RuntimeEnvironment.getApplication()
        // the IM interactor as the app's data module declares it
        startAppKoin(app, module { single { CacheStoreDefinition.INSTANCE.invoke(this, it) as ImInteractor } })
        val project = StartupProject("onAgreeProtocol")
        project.startup = ProjectManager().apply { application = app; processName = app.packageName; processType = ProcessKind.hostType }

        ImInitTask(project).invoke()

        val codes = app.resources.getIntArray(app.resources.getIdentifier("rc_emoji_code", "array", app.packageName))
        assertEquals(codes.size, EmojiUtils.emojiList.size)
        assertEquals("咧嘴笑", app.getString(EmojiUtils.emojiMap.getValue(0x1f600).strId))
        assertEquals(listOf(DefaultPlugin::class.java), PluginRegistry.plugins.map { it.javaClass })
    }
}
