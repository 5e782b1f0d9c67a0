/*
 * Queries the banner switch for one package name and returns the raw result, with no collector.
 */
package app.repository.async

/** 检查游戏包名广告开关 - 异步fetcher（不基于Flow） */
class GamePkgBannerAdCheck(private val repository: GameRepository, private val packageName: String) {

    suspend operator fun invoke() = repository.gameApi.checkGameBannerOpen(packageName)
}
