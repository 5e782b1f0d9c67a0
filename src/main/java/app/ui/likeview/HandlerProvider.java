package app.ui.likeview;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new Handler on each call. new Handler() binds to the calling thread's Looper and throws
 * if that thread has none.
 */
public final class HandlerProvider extends Lambda implements Function0 {
    public static final HandlerProvider INSTANCE = new HandlerProvider();

    @Override
    public Object invoke() {
        return new Handler();
    }

    public HandlerProvider() {
        super(0);
    }
}
