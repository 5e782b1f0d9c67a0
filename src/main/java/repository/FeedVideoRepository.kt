package repository

import api2.MetaApi
import app.data.local.SimpleDiskLruCache
import app.kv.DataStores

/**
 * 视频流的数据来源: the feed API, the stores that keep each account's likes, and the disk cache
 * that keeps the first page (FeedVideoFetch).
 */
class FeedVideoRepository(val metaApi: MetaApi, val dataSource: DataStores, val diskCache: SimpleDiskLruCache)
