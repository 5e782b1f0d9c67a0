package app.bridge;

/**
 * Settings the MetaVerse hotfix check reads: the signed-in user, the hotfix server and stored
 * string values by key.
 */
public interface HostSettings {
    String getUserId();

    String getServerHost();

    String getString(String key);
}
