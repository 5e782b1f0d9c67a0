/*
 * Single no-argument callback for preloading more items in a list.
 */
package app.picker;

public interface PreloadListener {
    void onRecyclerViewPreloadMore();
}
