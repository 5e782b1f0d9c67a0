package app.repository.async

import api2.MetaApi

/** API access for the friend and private chat screens. */
class FriendRepository(val api: MetaApi) {
    val store: MetaApi
        get() = api
}
