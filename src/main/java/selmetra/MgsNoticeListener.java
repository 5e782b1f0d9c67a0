package selmetra;

/**
 * Receives the game notices (feature name and its JSON) of one MGS game, registered under the
 * game's id in GameNoticeReceiver.handlers.
 */
public interface MgsNoticeListener {
    void onNotice(String featureName, String jsonParam);
}
