package app.channel;

import java.util.Map;

/**
 * The channel the installed APK was packaged for, with the other values packaged beside it (read
 * by ChannelUtil2 from the APK's signing block).
 */
public final class ChannelInfo {
    public final String channel;
    public final Map<String, String> extras;

    public ChannelInfo(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }
}
