/*
 * Loads the game info for a config id and then refreshes every registered listener's scene view on
 * the main thread. After that it sets up the game IM. The shared gameInfo field is written before
 * the listeners are told to refresh.
 */
package app.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 *  初始化 MGS 配置：获取游戏信息，并通知监听器刷新场景视图
 */
class MgsInitConfigCoroutine(
    private val mgsInteractor: MgsInteractor,
    private val configId: String,
) {
    suspend operator fun invoke() {
        // A configId that does not parse as a Long, such as "abc", becomes 0L and is still sent to
        // getAppInfoByVersion.
        runCatching { return@runCatching configId.toLong() }.getOrDefault(0L)
            .let {
                mgsInteractor.run {
                    gameInfo = metaRepository.getAppInfoByVersion(it).data
                    Timber.Forest.d("DevMgs ===> initConfig: ${gameInfo?.id} -- ${gameInfo?.packageName} -- ${gameInfo?.displayName}")
                    withContext(Dispatchers.Main) {
                        listeners.forEach { listener ->
                            listener.updateSceneView(true)
                        }
                    }
                    // This receives the original configId string, not the parsed number.
                    setupGameIm(configId)
                }
            }
    }
}
