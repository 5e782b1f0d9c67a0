package app.interactor

/** An interactor with no dependencies and no state; StandaloneInteractorDefinition builds it. */
class StandaloneInteractor
