/*
 * Listener interface that receives a single boolean whenever a visibility change is reported.
 */
package app.banner;

public interface VisibilityListener {
    void onVisibilityChanged(boolean z);
}
