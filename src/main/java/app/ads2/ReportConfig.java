package app.ads2;

import java.util.Map;

/**
 * Event reporting of the ad SDK: whether reports are sent (set from the init config) and the
 * parameters that go with each report.
 */
public final class ReportConfig {
    public static volatile boolean enabled;

    public Map<String, String> reportParam;
}
