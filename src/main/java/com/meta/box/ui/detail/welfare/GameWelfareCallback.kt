package com.meta.box.ui.detail.welfare

import app.interactor.AccountInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.data.model.welfare.WelfareJoinInfo
import org.koin.core.context.GlobalContext

/** What a detail page tells its welfare delegate (GameWelfareDelegate.WelfareCallback builds on it). */
interface GameWelfareCallback {
    fun getGameInfo(): MetaAppInfoEntity

    /** How many have taken part (the welfare events' "number"). */
    fun getParticipantCount(): Int

    /** Claims the welfare. */
    fun onWelfareGot(welfareInfo: WelfareInfo)

    fun onWelfareJoined(welfareInfo: WelfareInfo, welfareJoinInfo: WelfareJoinInfo?)

    fun onDetailClick()

    fun refreshUi()

    /** The page's navigation destination, which the welfare dialogs come back to. */
    fun getCurrentTab(): Int

    /** The game must be updated before it may start. */
    suspend fun isForceUpdate(): Boolean

    /** Signed in with a registered account (a coupon is bound to it). */
    suspend fun checkLoginStatus(): Boolean = GlobalContext.get().get<AccountInteractor>().isLoggedInUser()
}
