/*
 * Logging contract for info, error and timed entries, each taking any number of values.
 */
package app.hotfix2;

public interface Logger2 {
  void logInfo(Object... values);

  void logError(Object... values);

  void logWithCost(long duration, Object... values);
}
