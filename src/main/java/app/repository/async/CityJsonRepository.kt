package app.repository.async

import api2.MetaApi

/** API access for the city list and the app evaluation. */
class CityJsonRepository(val api: MetaApi)
