package app.player;

/**
 * The viewer section of a game's start payload (ReportPayloadBuilder): the id of the viewer a review
 * build is opened for; empty when there is none.
 */
public final class HostEnv {
    public String viewerId = "";
}
