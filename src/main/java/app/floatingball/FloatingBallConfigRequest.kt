/*
 * Fetches the configs with ids 501 and 502 and passes each emitted result to TTaiConfigCollector.
 */
package app.floatingball

import api.MetaApiService

suspend fun requestConfig() = with(FloatingBallController.adRepository.value as MetaApiService) {
    getTTaiConfigs("501,502").collect(TTaiConfigCollector)
}
