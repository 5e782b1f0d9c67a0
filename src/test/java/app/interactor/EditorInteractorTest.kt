package app.interactor

import android.os.Looper
import apiserver.AppServices
import app.di.EditorInteractorDefinition
import com.meta.box.data.model.editor.UgcGameConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorInteractorTest {
    @get:Rule val api = AppServices.Server()

    private fun interactor(): EditorInteractor {
        apiserver.startAppKoin(RuntimeEnvironment.getApplication(), module { single { EditorInteractorDefinition.INSTANCE.invoke(this, it) } })
        return org.koin.core.context.GlobalContext.get().get()
    }

    /** J56, editor tab: the config is fetched once and then reused, and the plaza game comes from its plaza id. */
    @Test
    fun configIsReusedAndThePlazaGameComesFromIt() {
        api.server.state.ugcConfig = UgcGameConfig(1001L, null, 1002L)
        val editor = interactor()
        assertEquals(1001L, runBlocking { editor.fetchGameConfig() }.data?.roleViewGameId)
        shadowOf(Looper.getMainLooper()).idle()
        // the editor tab waits on this one: the first fetch already fills it
        assertEquals(1001L, editor.gameConfigResult.value?.data?.roleViewGameId)

        api.server.state.ugcConfig = UgcGameConfig(2001L, null, 2002L)
        assertEquals(1001L, runBlocking { editor.fetchGameConfig() }.data?.roleViewGameId)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("游戏2", runBlocking { editor.getPlazaInfo() }?.displayName)
    }

    /** J56: the notice dot counts the editor's unread notices (type 2), not the archived tab's. */
    @Test
    fun noticeDotCountsTheEditorsUnreadNotices() {
        api.server.state.unreadNotices[1] = 5
        api.server.state.unreadNotices[2] = 3
        val editor = interactor()
        editor.refreshAsync()
        assertEquals(3, AppServices.await { editor.pendingCount.value?.takeIf { it > 0 } })
    }
}
