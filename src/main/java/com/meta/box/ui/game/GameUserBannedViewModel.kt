/*
 * For a game id, collects metaRepository.getShortLink in viewModelScope and passes each value to
 * GameUserBannedResultCollector, so successful results reach the caller's Handler.
 */
package com.meta.box.ui.game

import android.os.Handler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.MetaApiService

class GameUserBannedViewModel(
    val metaRepository: MetaApiService
) : ViewModel() {

    // 根作用域在构造时取得，实例在首次访问时才创建
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    val metaKV by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        MetaKvProvider(
            koinScope = (org.koin.core.context.GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")).scopeRegistry.rootScope,
            qualifier = null,
            parameters = null
        )
    )

    fun queryUserBannedByGameId(handler: Handler, gameId:Long){
        // viewModelScope cancels the collection when the ViewModel is cleared, and after that the
        // Handler receives nothing.
        viewModelScope.launch {
            metaRepository.getShortLink(gameId).collect(GameUserBannedResultCollector(handler))
        }
    }

}
