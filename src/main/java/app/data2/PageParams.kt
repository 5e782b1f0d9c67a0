package app.data2

import com.meta.box.data.base.LoadType

/**
 * What a list page carries besides its items: the page it is, how it was loaded, whether more
 * follow, and a keyword (also used to tell observers what kind of change happened).
 */
class PageParams(
    @JvmField var keyword: String? = "",
    @JvmField var page: Int = 0,
    @JvmField var loadType: LoadType = LoadType.Refresh,
    @JvmField var hasMore: Boolean = false,
) {
    /** Set once the page has reached the list, so a re-delivered page is not added twice. */
    @JvmField var isExit: Boolean = false

    /** The server's message when the page failed to load. */
    @JvmField var errorMsg: String? = null

    /** A page loaded as [loadMoreType]; [message] is the server's message when it failed. */
    constructor(message: String? = null, loadMoreType: LoadType) : this(loadType = loadMoreType) {
        errorMsg = message
    }

    /** A page of [page] items; [message] is the server's message when it failed. */
    constructor(message: String?, page: Int) : this(page = page) {
        errorMsg = message
    }

    /** For a change made on the device (LoadType.Update): what changed, e.g. "addComment" (the keyword). */
    val action: String?
        get() = keyword

    /** For a change made on the device: the list position it applies to (the page). */
    val position: Int
        get() = page

    fun setLoadType(loadType: LoadType) {
        this.loadType = loadType
    }
}
