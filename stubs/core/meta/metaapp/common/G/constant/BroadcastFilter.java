// Stand-in for the host container's broadcast action names (core.meta...BroadcastFilter).
package core.meta.metaapp.common.G.constant;

public final class BroadcastFilter {
    /** Action of the broadcasts that carry ad events out of the game processes. */
    public static final String ADS_BROADCAST_FILTER = "core.meta.metaapp.ADS_BROADCAST";

    private BroadcastFilter() {
    }
}
