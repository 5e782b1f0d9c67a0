package app.lifecycle;

import core.client.MetaCore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless version lookup, so one shared instance serves every caller.
 */
public final class VersionTask extends Lambda<String> implements Function0<String> {
    public static final VersionTask INSTANCE = new VersionTask();

    @Override
    public String invoke() {
        return MetaCore.get().version();
    }

    public VersionTask() {
        super(0);
    }
}
