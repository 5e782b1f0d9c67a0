package loadstatus

/**
 * State of a list's load-more footer: a page is [Loading], the last load is [Complete] and more
 * may follow, or the list reached its [End].
 */
enum class LoadState {
    Loading,
    Complete,
    End
}
