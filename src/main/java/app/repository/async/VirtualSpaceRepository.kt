package app.repository.async

import api2.MetaApi

/** API access for the games imported into the virtual space. */
class VirtualSpaceRepository(val api: MetaApi)
