/*
 * An immutable ad SDK start-up configuration, copied from a mutable ConfigBuilder. The builder
 * constructor sets the app id, timeout and key. Every other field keeps its Java default until
 * assigned.
 */
package app.ads2;

public final class AdInitConfig {

    public final String appId;

    public final String appKey;

    /**
     * Boxed, so it may be null when the builder received none.
     */
    public final Long timeout;

    public final boolean debugMode;

    /**
     * False unless the builder's enabled field was set before construction.
     */
    public final boolean enabled;

    public final String channel;

    public final boolean verboseLog;

    public final boolean reportEnabled;

    public final java.util.Map<String, String> reportParam;

    /**
     * The builder's extra and testMode values are not copied, so they do not reach the built
     * config.
     */
    public AdInitConfig(ConfigBuilder builder) {
        appId = builder.appId;
        appKey = builder.appKey;
        timeout = builder.timeout;
        debugMode = builder.debugMode;
        channel = builder.channel;
        enabled = builder.enabled;
        verboseLog = builder.verboseLog;
        reportEnabled = builder.reportEnabled;
        reportParam = builder.reportParam;
    }

    public static class ConfigBuilder {

        public String appId;

        public String appKey;

        public Long timeout;

        public boolean debugMode;

        public String channel;

        public String extra;

        public boolean testMode;

        public boolean enabled;

        public boolean verboseLog;

        public boolean reportEnabled;

        public java.util.Map<String, String> reportParam;

        /**
         * debugMode, testMode and enabled start false, and channel and extra start null.
         */
        public ConfigBuilder(String appId, Long timeout, String appKey) {
            this.appId = appId;
            this.timeout = timeout;
            this.appKey = appKey;
        }
    }

}
