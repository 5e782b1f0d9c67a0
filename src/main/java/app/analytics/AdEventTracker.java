package app.analytics;

import app.event.EventDescriptor;

/**
 * Reports an event of the ad screens that games start, with the ad position and the game's package.
 */
public final class AdEventTracker {
    private AdEventTracker() {
    }

    public static void trackAdEvent(EventDescriptor event, int pos, String gamePkg) {
        Pandora.instance.event(event).put("pos", pos).put("gamepkg", gamePkg == null ? "" : gamePkg).send();
    }
}
