/*
 * Supplies engine configuration: the hotfix file names, version and extension, the server and base
 * URLs, the app id, the application and the extras. Values come from the constructor, build
 * constants, an asset file, and URL settings that fall back to fixed addresses when empty. The
 * two-bit mask in the constructor decides whether the passed extension and invoker are used.
 */
package app.metaverse;

import android.app.Application;
import android.os.Bundle;

import app.kv.MetaUrlSettings;

import com.meta.box.BuildConfig;

import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;
import preload.ConfigSource;
import preload.HotfixInvoker;

public final class MetaVerseConfig2 implements ConfigSource {
    public final Application application;
    public final String appId;
    public final MetaUrlSettings metaVerseKV;
    public final String hotfixFileExt;
    public final HotfixInvoker hotfixInvoker;

    // The default file extension and the default invoker replace the passed ones when their mask bits are set.
    public MetaVerseConfig2(Application application, String appId, MetaUrlSettings metaVerseKV, String fileExt, HotfixInvoker invoker, int mask) {
        HotfixInvoker defaultInvoker = invoker;
        String defaultFileExt;
        // Bit 8 supplies the default extension. Without it the passed extension is used.
        if ((mask & 8) != 0) {
            defaultFileExt = "oodle_chunk";
        } else {
            defaultFileExt = fileExt;
        }
        // Bit 0x10 supplies the default invoker in the same way.
        if ((mask & 0x10) != 0) {
            defaultInvoker = new MetaVerseConfig();
        }
        // The checks run after the defaults are chosen, so a null extension or invoker is accepted
        // when its bit is set and throws otherwise. For example, mask 0x18 takes both defaults,
        // while mask 0 takes both passed values.
        Intrinsics.checkNotNullParameter(metaVerseKV, "metaVerseKV");
        Intrinsics.checkNotNullParameter(defaultFileExt, "hotfixFileExt");
        Intrinsics.checkNotNullParameter(defaultInvoker, "hotfixInvoker");
        this.application = application;
        this.appId = appId;
        this.metaVerseKV = metaVerseKV;
        this.hotfixFileExt = defaultFileExt;
        this.hotfixInvoker = defaultInvoker;
    }

    @Override
    public long getHotfixVersionCode() {
        Object createFailure;
        Long valueOf;
        // The asset stream is closed by try-with-resources even when reading or parsing fails.
        try (InputStream open = this.application.getAssets().open(BuildConfig.MW_HOTFIX_VERSION_CODE_FILE)) {
            Intrinsics.checkNotNullExpressionValue(open, "application.assets.open(\u2026HOTFIX_VERSION_CODE_FILE)");
            createFailure = Long.parseLong(kotlin.io.TextStreamsKt.readText(new InputStreamReader(open, kotlin.text.Charsets.UTF_8)));
        } catch (Throwable throwable) {
            // Any failure, such as a missing asset or text that is not a number, is kept as a
            // Result failure and turned into 0 below. Long.parseLong also rejects surrounding
            // whitespace, so a file holding "42" gives 42, but one with a trailing newline gives
            // 0.
            createFailure = kotlin.ResultKt.createFailure(throwable);
        }
        if (createFailure instanceof kotlin.Result.Failure) {
            valueOf = 0L;
        } else {
            valueOf = (Long) createFailure;
        }
        return valueOf.longValue();
    }

    @Override
    public String getHotfixFileExt() {
        return this.hotfixFileExt;
    }

    @Override
    public String getHotfixFile() {
        return String.valueOf(BuildConfig.MW_HOTFIX_FILE);
    }

    @Override
    public HotfixInvoker getHotfixInvoker() {
        return this.hotfixInvoker;
    }

    @Override
    public String getVersionName() {
        String META_VERSION_NAME = BuildConfig.META_VERSION_NAME;
        Intrinsics.checkNotNullExpressionValue(META_VERSION_NAME, "META_VERSION_NAME");
        return META_VERSION_NAME;
    }

    @Override
    public String getServerUrl() {
        String str;
        MetaUrlSettings settings = this.metaVerseKV;
        // The room URL is read through a delegated property, entry 1 of the settings' property
        // table.
        String v = (String) settings.verseRoomUrl$delegate.getValue(settings, MetaUrlSettings.$$delegatedProperties[1]);
        // An empty stored value falls back to a fixed websocket address.
        if (v.length() != 0) {
            str = v;
        } else {
            str = "ws://ds.sample-host.example:20011";
        }
        return str;
    }

    @Override
    public String getHotfixVersionFile() {
        return String.valueOf(BuildConfig.MW_HOTFIX_VERSION_FILE);
    }

    @Override
    public Application getApplication() {
        return this.application;
    }

    @Override
    public Bundle getExtras() {
        // The shared empty Bundle is returned, so callers get no extras.
        Bundle EMPTY = Bundle.EMPTY;
        Intrinsics.checkNotNullExpressionValue(EMPTY, "EMPTY");
        return EMPTY;
    }

    @Override
    public String getAppId() {
        return this.appId;
    }

    @Override
    public String getBaseUrl() {
        String str;
        String s = this.metaVerseKV.getCoreHotfixUrl();
        // An empty hotfix URL setting falls back to a fixed HTTPS address.
        if (s.length() != 0) {
            str = s;
        } else {
            str = "https://api.sample-host.example";
        }
        return str;
    }

    @Override
    public String getHotfixVersion() {
        return String.valueOf(BuildConfig.MW_HOTFIX_VERSION);
    }

    @Override
    public boolean isDebug() {
        // Debug mode is always reported off, whatever the build.
        return false;
    }
}
