package picker

/** A picture or video picked from the device: its file path and MIME type. */
data class Picture(
    val path: String? = null,
    val mimeType: String? = null,
)
