package app.repository.async

/** The payment repository: the API and the stored game info that orders are placed for. */
typealias PayRepository = PayGameInfoCache
