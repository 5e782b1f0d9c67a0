package app.repository.async

import api2.MetaApi

/** API access for the editors' choice cards and rankings. */
class EditorsChoiceRepository(val api: MetaApi) {
    val store: MetaApi
        get() = api
}
