package app.metaverse;

/**
 * Both outcomes receive the game id, so callers can tell which game finished.
 */
public interface ResultCallback {
    void onSuccess(String gameId);
    void onFailed(String gameId);

}
