package app.lifecycle;

import android.content.Intent;

import core.client.MetaCore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred launch-intent lookup for one package and user, forwarded unchanged from MetaCore.
 */
public final class LaunchIntentTask extends Lambda<Intent> implements Function0<Intent> {
    public final String packageName;
    public final int userId;

    public LaunchIntentTask(String packageName, int userId) {
        super(0);
        this.packageName = packageName;
        this.userId = userId;
    }

    @Override
    public Intent invoke() {
        return MetaCore.get().getLaunchIntent(packageName, userId);
    }
}
