package preload;

/**
 * What the engine's hotfix update asks the app: where hotfix files are fetched, an A/B parameter
 * value by key, and the base value sent with each request.
 */
public interface HotfixInvoker {
    String getHotfixUrl();

    String getParamValue(String key);

    String getBaseUrl();
}
