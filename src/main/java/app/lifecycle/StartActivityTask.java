package app.lifecycle;

import android.content.Intent;

import core.client.MActivityManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred activity start for one user. MActivityManager's int result is boxed for blockWaitInit.
 */
public final class StartActivityTask extends Lambda<Integer> implements Function0<Integer> {
    public final Intent intent;
    public final int userId;

    public StartActivityTask(Intent intent, int userId) {
        super(0);
        this.intent = intent;
        this.userId = userId;
    }

    @Override
    public Integer invoke() {
        return Integer.valueOf(MActivityManager.get().startActivity(intent, userId));
    }
}
