package app.repository.async

/** The game welfare (activities and gifts) repository: the API alone. */
typealias GameWelfareRepository = StoreHolder
