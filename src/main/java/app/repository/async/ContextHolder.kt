package app.repository.async

/** The controller configuration repository: the API alone. */
typealias ContextHolder = StoreHolder
