package callback

/** The host of the in-game input bar: told when the bar is tapped, to open its input. */
interface MgsInputListener {
    fun onInputClick()
}
