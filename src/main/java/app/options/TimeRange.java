/*
 * Names four time windows, from the current activity to all time.
 */
package app.options;

public enum TimeRange {
    CURRENT_ACTIVITY,
    FOREGROUND,
    BACKGROUND,
    ALL_TIME
}
