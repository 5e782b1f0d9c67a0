package app.interactor

/** The game circle interactor, under the name that the Koin requests and view models use. */
typealias GameCircleHelper = GameCircleInteractor
