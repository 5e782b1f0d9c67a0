package app.repository.async

/** The account repository: the API, the stored login token and the password encryption. */
typealias UserRepository = UserBanService
