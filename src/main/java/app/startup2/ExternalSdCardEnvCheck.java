/*
 * Runs only in the host process and applies a developer environment file. It reads the file as
 * JSON and writes each key to one of several settings stores, then deletes the file. The
 * isFirstOpen flag is cleared first, so a later launch processes the file only if it exists.
 * BuildConfigOverrides.syncDeveloperConfig runs at the end in every process, including after a
 * failed import.
 */
package app.startup2;

import com.meta.box.ui.developer.restart.CleanRestartWrapper$checkExternalSdCardEnvConfig$lambda_2$$inlined$gsonSafeParseCollection$1;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import env.DevEnvHolder;
import app.cleanup.BuildConfigOverrides;
import app.cleanup.ProcessKind;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import app.kv.DevSettingsStore;
import app.kv.KeyDelegate;
import app.kv.MetaUrlSettings;
import app.kv.MmkvRef;
import cg.ProcessType2;
import app.startup.StartupProject;
import app.util2.FileUtils;
import app.util2.GsonHolder;

/**
 * In the host process, applies a developer environment config file (a JSON map of keys to values)
 * on first open or when the file exists, then deletes the file and syncs the developer config.
 */
public final class ExternalSdCardEnvCheck extends Lambda implements Function0 {
    /**
     * Supplies the process type that gates the import.
     */
    public final StartupProject project;

    @Override
    public Object invoke() {
        ProcessType2 startupInfo = this.project.getProcessType();
        ProcessKind processKind = ProcessKind.INSTANCE;
        // Any non-host process skips straight to the developer-config sync.
        if (Intrinsics.areEqual(startupInfo, ProcessKind.hostType)) {
            DevEnvHolder devEnvHolder = DevEnvHolder.instance;
            File devEnvFile = DevEnvHolder.devEnvFile();
            StringBuilder builder = new StringBuilder("checkExternalSdCardEnvConfig: isFirstOpen:");
            DevSettingsStore devSettings = DevEnvHolder.service().getDevSettingsStore();
            KeyDelegate firstOpen = devSettings.isFirstOpen;
            KProperty<Object>[] properties = DevSettingsStore.PROPERTIES;
            // The log line records both conditions that decide the import: the isFirstOpen flag
            // (the first delegated property of DevSettingsStore) and whether the file exists.
            String message = builder.append(((Boolean) firstOpen.getValue(devSettings, properties[0])).booleanValue()).append(", exists:")
                    .append(devEnvFile.exists()).toString();
            Object[] args = new Object[0];
            timber.log.Timber.Forest.d(message, args);
            DevSettingsStore devSettings2 = DevEnvHolder.service().getDevSettingsStore();
            // The import runs when either condition holds, so a first open with no file still
            // enters the block.
            if ((Boolean) devSettings2.isFirstOpen.getValue(devSettings2, properties[0]) || devEnvFile.exists()) {
                DevSettingsStore devSettings3 = DevEnvHolder.service().getDevSettingsStore();
                // The flag is cleared before the file is read, so a failure while reading or
                // applying does not bring the import back on the next start through this flag.
                devSettings3.isFirstOpen.setValue(devSettings3, properties[0], Boolean.FALSE);
                // Everything from reading the file to writing the settings sits inside one
                // catch-all. A failure at any point still lets the file be deleted below.
                try {
                    FileUtils fileUtils = FileUtils.INSTANCE;
                    String json = FileUtils.readText(devEnvFile);
                    GsonHolder gsonHolder = GsonHolder.INSTANCE;
                    Object parsed;
                    try {
                        parsed = GsonHolder.gson.fromJson(json,
                                new CleanRestartWrapper$checkExternalSdCardEnvConfig$lambda_2$$inlined$gsonSafeParseCollection$1()
                                .getType());
                    } catch (Exception e) {
                        // A parse error is logged and treated as an empty import, so no entries
                        // are written.
                        timber.log.Timber.Forest.e(e);
                        parsed = null;
                    }
                    Map map = (HashMap) parsed;
                    String parsedMessage = "checkExternalSdCardEnvConfig:" + map;
                    Object[] parsedArgs = new Object[0];
                    timber.log.Timber.Forest.d(parsedMessage, parsedArgs);
                    DevEnvHolder devEnvHolder2 = DevEnvHolder.instance;
                    // The env-changed flag is reset before any entry is written, even when the
                    // parsed map is null.
                    DevEnvHolder.service().getDevSettingsStore().setEnvChanged(false);
                    if (map != null) {
                        // Entries are written one by one. If a null key or value fails a check,
                        // the outer catch ends the loop, and entries written before it stay
                        // stored.
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            switch (key) {
                                // The hotfix URL is written through the first delegated property
                                // of MetaUrlSettings rather than as a raw key.
                                case "key_core_hot_fix_url": {
                                    DevEnvHolder holder = DevEnvHolder.instance;
                                    MetaUrlSettings metaUrlSettings = DevEnvHolder.service().getUrlSettings();
                                    Objects.requireNonNull(metaUrlSettings);
                                    Intrinsics.checkNotNullParameter(value, "<set-?>");
                                    metaUrlSettings.coreHotfixUrl$delegate.setValue(metaUrlSettings, MetaUrlSettings.$$delegatedProperties[0], value);
                                    break;
                                }
                                case "KEY_CUR_DEV_ENV_TYPE": {
                                    DevEnvHolder holder = DevEnvHolder.instance;
                                    DevSettingsStore store = DevEnvHolder.service().getDevSettingsStore();
                                    Objects.requireNonNull(store);
                                    Intrinsics.checkNotNullParameter(value, "value");
                                    // The current dev env type is stored in the dev settings store
                                    // under the same key name.
                                    store.mmkv.putString(key, value);
                                    break;
                                }
                                case "key_verse_room_url": {
                                    DevEnvHolder holder = DevEnvHolder.instance;
                                    MetaUrlSettings metaUrlSettings = DevEnvHolder.service().getUrlSettings();
                                    Objects.requireNonNull(metaUrlSettings);
                                    Intrinsics.checkNotNullParameter(value, "<set-?>");
                                    // The room URL uses the second delegated property of
                                    // MetaUrlSettings.
                                    metaUrlSettings.verseRoomUrl$delegate.setValue(metaUrlSettings, MetaUrlSettings.$$delegatedProperties[1], value);
                                    break;
                                }
                                default: {
                                    DevEnvHolder holder = DevEnvHolder.instance;
                                    MmkvRef mmkvRef = DevEnvHolder.service().getMmkvRef();
                                    Objects.requireNonNull(mmkvRef);
                                    Intrinsics.checkNotNullParameter(value, "value");
                                    // Any unrecognized key is copied verbatim, as a string, into
                                    // the general MMKV store.
                                    mmkvRef.mmkv.putString(key, value);
                                    break;
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // The failure is wrapped and dropped, so errors here are not logged.
                    ResultKt.createFailure(e);
                }
                FileUtils fileUtils = FileUtils.INSTANCE;
                // The file is removed whether or not the import succeeded, so a bad file is not
                // retried.
                FileUtils.deleteRecursively(devEnvFile);
            }
        }
        BuildConfigOverrides buildConfigOverrides = BuildConfigOverrides.INSTANCE;
        // Runs in every process and after every outcome of the import above.
        BuildConfigOverrides.syncDeveloperConfig();
        return Unit.INSTANCE;
    }

    public ExternalSdCardEnvCheck(StartupProject startupProject) {
        super(0);
        this.project = startupProject;
    }
}
