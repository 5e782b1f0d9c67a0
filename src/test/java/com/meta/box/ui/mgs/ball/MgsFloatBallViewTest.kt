package com.meta.box.ui.mgs.ball

import android.os.Looper
import android.view.View
import app.di.CoreServiceDefinition
import app.interactor.MgsInteractor
import apiserver.AppServices
import apiserver.startAppKoin
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.mgs.MgsSceneConfig
import com.meta.box.ui.mgs.MgsFloatViewLifecycle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J43: the float ball's like button shows for a game whose lobby scene is set up; a tap likes the scene, the next takes the like back. */
@RunWith(RobolectricTestRunner::class)
class MgsFloatBallViewTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theLikeButtonLikesTheGameSceneAndTakesTheLikeBack() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { CoreServiceDefinition.INSTANCE.invoke(this, it) as MgsInteractor } })
        val mgs = GlobalContext.get().get<MgsInteractor>()
        mgs.gameInfo = MetaAppInfoEntity(id = 43, packageName = "com.example.mgs")
        mgs.roomInfoLiveData.value = MgsRoomInfo(roomId = "room-43")
        api.server.state.mgsScenes["43"] = MgsSceneConfig("43", "43", "大厅")
        val lifecycle = MgsFloatViewLifecycle(app, app, false)
        lifecycle.onBeforeApplicationCreated(app)
        val user = lifecycle.ballView.binding.vUser

        lifecycle.updateSceneView(true)
        AppServices.await { user.rlLike.takeIf { it.visibility == View.VISIBLE } }
        user.rlLike.performClick()
        AppServices.await { user.cbLike.takeIf { it.isChecked } }
        assertEquals(setOf("43"), api.server.state.likedScenes)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        user.rlLike.performClick()
        AppServices.await { user.cbLike.takeUnless { it.isChecked } }
        assertEquals(emptySet<String>(), api.server.state.likedScenes)
    }
}
