package mode

import app.analytics.Pandora

/**
 * What this build of the app (the party app) leaves off its home page, set by remote toggles of
 * the party_ family: the search bar is hidden unless a toggle shows it, the invite pop-up is shown
 * unless a toggle hides it.
 */
object AppMode {
    fun isHideSearch(): Boolean = Pandora.INSTANCE.getAbValue("party_hide_home_search", true)

    fun isHideInvite(): Boolean = Pandora.INSTANCE.getAbValue("party_hide_invite", false)
}
