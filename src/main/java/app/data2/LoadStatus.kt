package app.data2

/** The outcome of a page load, as [ListResult.status] records it. */
object LoadStatus {
    const val Success = 1
    const val Fail = 2
    const val End = 3
}
