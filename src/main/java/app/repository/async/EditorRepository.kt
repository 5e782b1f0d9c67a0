package app.repository.async

import api2.MetaApi
import app.data.local.SimpleDiskLruCache

/** API access for the UGC editor games and templates, with a disk cache for their configs. */
class EditorRepository(val api: MetaApi, val cache: SimpleDiskLruCache) {
    val store: MetaApi
        get() = api
}
