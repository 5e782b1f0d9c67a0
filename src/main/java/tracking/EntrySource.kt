package tracking

/** Where the user came from into a screen; a caller marks its source before navigating, the screen's show event reads [latest]. */
enum class EntrySource {
    Homepage;

    fun mark() {
        latest = this
    }

    companion object {
        @Volatile
        var latest: EntrySource? = null
    }
}
