/*
 * The three ways a paged list loads: preload, refresh, or append more.
 */
package app.data2;

public enum PageLoadType {
    LOAD_PRE,
    REFRESH,
    LOAD_MORE
}
