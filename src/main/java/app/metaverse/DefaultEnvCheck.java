/*
 * Reports whether the URL settings select the default environment, reading the selected version
 * through its delegated property.
 */
package app.metaverse;

import app.kv.DataStores;
import app.kv.MetaUrlSettings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultEnvCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public static final DefaultEnvCheck INSTANCE = new DefaultEnvCheck();

    public DefaultEnvCheck() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        MetaVerseState metaverseState = MetaVerseState.INSTANCE;
        DataStores dataStores = metaverseState.getDataStores();
        MetaUrlSettings metaUrlSettings = dataStores.getUrlSettings();

        String selectVersion = (String) metaUrlSettings.selectVersion$delegate
                .getValue(metaUrlSettings, MetaUrlSettings.$$delegatedProperties[4]);

        // The exact string DEFAULT, compared case-sensitively, and an empty string both count as
        // default; any other value gives false.
        boolean isDefault = Intrinsics.areEqual(selectVersion, "DEFAULT")
                || selectVersion.length() == 0;

        return isDefault;
    }
}
