package app.logging2;

import java.util.logging.Level;
import java.util.logging.Logger;

import logger.BasePlugin;

/**
 * 适配 Java logging API 的日志回调
 * <p>
 * 将日志以 FINE 级别转发到 Java 标准日志接口。
 */
public class JavaLoggerAdapter extends BasePlugin {
    public Logger logger;

    public JavaLoggerAdapter(String name) {
        // Logger.getLogger returns the same shared logger for the same name.
        logger = Logger.getLogger(name);
    }

    @Override
    public void logDebug(String message) {
        // FINE is below the default INFO threshold, so these messages appear only if the logger's
        // level is lowered.
        logger.log(Level.FINE, message);
    }
}
