package app.logging2;

import android.util.Log;

import logger.BasePlugin;

/**
 * 带前缀的日志打印类
 * <p>
 * 以 isoparser 为标签将日志输出到 Android Logcat，
 * 并在每条日志前添加指定前缀以便区分来源。
 */
public class PrefixedLogger extends BasePlugin {
    public String prefix;

    public PrefixedLogger(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void logDebug(String message) {
        // Each line reads "prefix:message" under the tag isoparser; prefix "mp4" and message "box"
        // give "mp4:box". A null prefix prints as "null".
        Log.d("isoparser", prefix + ":" + message);
    }
}
