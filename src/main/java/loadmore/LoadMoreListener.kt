package loadmore

/**
 * Asked for the next page when a list is pulled or scrolled to its end.
 */
fun interface LoadMoreListener {
    fun onLoadMore()
}
