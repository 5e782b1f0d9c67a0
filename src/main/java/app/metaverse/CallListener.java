package app.metaverse;

/**
 * Told whether a game or engine call succeeded, with the game's version or id (MetaVerseCallbacks).
 */
public interface CallListener {
    void onSuccess(String info);

    void onFailed(String info);
}
