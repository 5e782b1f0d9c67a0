package app.startup2

import apiserver.AppServices
import apiserver.startAppKoin
import app.interactor.WeChatHolder
import app.startup.StartupProject
import cg.ProjectManager
import com.meta.box.data.repository.InviteUserActivity
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J66: at start-up the invite campaign's entrance is asked for and kept for the mine tab; its links are kept in the app store; the repository's use case asks it too. */
@RunWith(RobolectricTestRunner::class)
class InviteInitTaskTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun startupFetchesTheInviteEntrance() {
        val entrance = InviteUserActivityInfo("invitation_activity", "邀请好友", "http://localhost/invite.png", "http://localhost/invite.html")
        api.server.state.inviteActivities[entrance.activityId!!] = entrance
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { WeChatHolder(app, get(), get()) } })
        val project = StartupProject("onAgreeProtocol")
        project.startup = ProjectManager().apply { application = app; processName = app.packageName }

        InviteInitTask(project).invoke()

        val holder = GlobalContext.get().get<WeChatHolder>()
        assertEquals(entrance, AppServices.await { holder.inviteInfoView.value })
        assertEquals(entrance.url, AppServices.await { holder.metaKV.appDataStore.getString("key_invite_user_for_no_ad_url", null) })
        // the repository's use case asks the same entrance with the params given
        val query = InviteUserActivity(GlobalContext.get().get(), mapOf("activityId" to entrance.activityId!!))
        assertEquals(entrance, runBlocking { query() }.data)
    }
}
