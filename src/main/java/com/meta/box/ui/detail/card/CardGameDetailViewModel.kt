/*
 * Decides whether the game-detail card guide may be shown and publishes that as a LiveData flag.
 * Each page open writes the pending count plus one through the repository and then re-evaluates
 * the flag. updateGuideIsShowing hides the guide at once and passes the local unread value plus
 * one to deleteArchived. All work runs in viewModelScope coroutines.
 */
package com.meta.box.ui.detail.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.ui.detail.inout.GameDetailInOutViewModel
import com.meta.box.data.repository.MetaRepository
import app.welfare.GameWelfareViewModelDelegate
import app.interactor.EdgeRecManager
import kotlinx.coroutines.launch

/**
 * 游戏详情卡片页viewModel
 */
class CardGameDetailViewModel(
    private val metaRepository: MetaRepository,
    private val edgeRecInteractor: EdgeRecManager,
    gameWelfareViewModelDelegate: GameWelfareViewModelDelegate
) : GameDetailInOutViewModel(metaRepository, edgeRecInteractor, gameWelfareViewModelDelegate) {

    /**
     * Backing flag where true means the guide may be shown; it stays unset until the first refresh
     * or hide.
     */
    private val _guideShowStateLiveData = MutableLiveData<Boolean>()
    val guideShowStateLiveData: LiveData<Boolean> = _guideShowStateLiveData

    //更新引导状态
    private fun refreshGuideStatus() = viewModelScope.launch {
        val localUnRead = metaRepository.getLocalUnread()
        val pendingCount = metaRepository.getPendingCount()
        //满足任意一个条件则不显示引导：localUnRead大于0、开关配置的次数不大于0、打开次数未达到开关配置的次数
        val isDisable = localUnRead > 0 ||
                PandoraToggle.guideShowingOnGameDetailOpenTimes <=0 ||
                (pendingCount < PandoraToggle.guideShowingOnGameDetailOpenTimes)
        // For example, with the toggle at 3 and nothing unread, a pending count of 2 keeps the
        // guide hidden and a count of 3 shows it.
        _guideShowStateLiveData.value = !isDisable
        kotlin.Unit
    }


    /**
     * 游戏详情增加一条打开次数记录
     */
    fun incrementGameDetailOpenTimes() = viewModelScope.launch {
        // refreshGuideStatus is started only after markNotificationRead returns, so its reads come
        // after the write.
        val openTimes = metaRepository.getPendingCount()
        //写入记录
        metaRepository.markNotificationRead(openTimes + 1)
        //记录后，立刻更新引导显示状态
        refreshGuideStatus()
        kotlin.Unit
    }

    /**
     * 更新引导显示状态
     */
    fun updateGuideIsShowing() = viewModelScope.launch {
        _guideShowStateLiveData.value = false

        val openTimes = metaRepository.getLocalUnread()
        metaRepository.deleteArchived(openTimes + 1)
        kotlin.Unit
    }

}
