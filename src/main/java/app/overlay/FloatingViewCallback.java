package app.overlay;

import android.content.Context;

/**
 * Attaching and title lookup take a Context, while isAttached reports state without one.
 */
public interface FloatingViewCallback {
    void attach(Context context);

    boolean isAttached();

    String getTitle(Context context);
}
