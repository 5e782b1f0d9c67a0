package app.floatingball

suspend fun requestConfig() = with(FloatingBallController) {
    // Requests TTai configs 501 and 502 and passes each emitted result to TTaiConfigCollector.
    adRepository.value.getTTaiConfigs("501,502").collect(TTaiConfigCollector)
}
