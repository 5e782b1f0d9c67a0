package app.config

/**
 * The pictures of the app's first screens that come from the CDN (the splash background of the
 * consent screen, the update dialog's rocket): startup puts them into the image disk cache so that
 * these screens show them without waiting for the network.
 */
object PlaceholderConfig {
    val defaultNames: List<String> = listOf(
        "https://cdn.app.example/1627970316395_581.png",
        "https://cdn.example/1622792897567_312.png",
    )
}
