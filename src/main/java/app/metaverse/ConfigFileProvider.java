/*
 * Returns the engine's MetaEnvironmentOverride.ini file under the app files directory. The parent
 * directories are created first if absent, but the file itself is not created.
 */
package app.metaverse;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConfigFileProvider extends Lambda<File> implements Function0<File> {
    public static final ConfigFileProvider INSTANCE = new ConfigFileProvider();

    public ConfigFileProvider() {
        super(0);
    }

    @Override
    public File invoke() {
        Context context = MetaVerseEnv.contextOf(MetaVerseEnv.INSTANCE);
        File configDir = new File(context.getFilesDir(), "UE4Game/MetaWorldMobile/MetaWorldMobile/Saved/Config/Android");
        if (!configDir.exists()) {
            // mkdirs creates every missing level of the path in one call.
            configDir.mkdirs();
        }

        return new File(configDir, "MetaEnvironmentOverride.ini");
    }
}
