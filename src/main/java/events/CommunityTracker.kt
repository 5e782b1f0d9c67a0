package events

import app.analytics.Pandora
import app.analytics2.EventNames

/** Analytics of the game circle's screens, by screen. */
object CommunityTracker {

    /** The circle's article feed. */
    object Feed {
        /** A tap on an article's author (portrait or name). */
        fun reportUserClick() = Pandora.INSTANCE.newEvent(EventNames.eventClickCommunityMainUportrait).send()
    }
}
