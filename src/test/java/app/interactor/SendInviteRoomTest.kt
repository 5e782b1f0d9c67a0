package app.interactor

import apiserver.AppServices
import com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J45: a friend invited into the game's room is invited by the open id the game knows them by. */
@RunWith(RobolectricTestRunner::class)
class SendInviteRoomTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theFriendIsInvitedByTheirOpenIdInTheGame() {
        AppServices.start()
        runBlocking { sendInviteRoom("42", "cp-room-7", "friend-uuid") }
        assertEquals(listOf(MgsRoomInviteRequestBody("cp-room-7", "open-42-friend-uuid", "42", "42")), api.server.state.roomInvites)
    }
}
