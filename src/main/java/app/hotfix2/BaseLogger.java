package app.hotfix2;

/**
 * A tagged hotfix logger: info, error and timed messages, each made of any number of values.
 */
public abstract class BaseLogger implements Logger2 {
    public final String tag;

    public BaseLogger(String tag) {
        this.tag = tag;
    }

    public abstract void info(Object... msg);

    public abstract void error(Object... msg);

    /** Logs the values with the time passed since start (a System.currentTimeMillis() value). */
    public abstract void elapsed(long start, Object... msg);

    @Override
    public void logInfo(Object... values) {
        info(values);
    }

    @Override
    public void logError(Object... values) {
        error(values);
    }

    @Override
    public void logWithCost(long duration, Object... values) {
        elapsed(duration, values);
    }
}
