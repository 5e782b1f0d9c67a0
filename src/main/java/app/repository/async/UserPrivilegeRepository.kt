package app.repository.async

import api2.MetaApi

/** API access for the member privileges, balance and ad-free orders. */
class UserPrivilegeRepository(val api: MetaApi) {
    val store: MetaApi
        get() = api
}
