/*
 * Reads NPS survey settings from the controller config that Koin provides. The NPS entry is the
 * first result under the key-lock NPS config. Its multiple_config string is a comma list of
 * numbers whose positions line up with the names in the nps_config string-array resource.
 * getConfigValue turns a setting name into an index and reads the number in that slot. The
 * controller interactor behind all of this is resolved lazily on first use.
 */
package app.nps;

import android.content.Context;

import com.meta.box.data.model.controller.ControllerConfigResult;
import com.meta.box.data.model.controller.ControllerHubConfig;
import com.meta.box.data.model.controller.ControllerHubResult;
import com.meta.box.data.model.controller.NPSConfigParams;
import com.meta.box.party.R;

import app.interactor.ControllerInteractor;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import app.util2.PackageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;


import kotlin.jvm.internal.Intrinsics;

public final class NpsConfigReader implements KoinComponent {
    public static final NpsConfigReader INSTANCE = new NpsConfigReader();

    public static final Lazy controllerLazy = PackageUtils.createLazyWithMode(1, new NpsControllerLazy(INSTANCE, null, null));

    // Reads the value at the position of key in the nps_config array from the comma-separated config
    public final int getConfigValue(Context ctx, String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        // A name missing from the resource array gives -1, which ends in defaultValue.
        int index = ArraysKt.indexOf(ctx.getResources().getStringArray(R.array.nps_config), key);
        // Splits on both the ASCII comma and the full-width comma. An empty or absent config still
        // yields one empty entry, so index 0 then reads 0 rather than the default.
        List<String> raw = StringsKt.split(getMultipleConfigOrEmpty(), new char[]{',', '，'}, false, 0);
        ArrayList parsed = new ArrayList(CollectionsKt.collectionSizeOrDefault(raw, 10));
        Iterator<String> it = raw.iterator();
        while (it.hasNext()) {
            String value = it.next();
            int numericValue = 0;
            // Blank entries, and entries holding any non-digit including a sign or space, become
            // 0. For example, "3, 7" parses to [3, 0] because " 7" starts with a space.
            if (!(value == null || StringsKt.isBlank(value))) {
                try {
                    boolean isNumeric = !(value == null || StringsKt.isBlank(value));
                    loop1:
                    while (true) {
                        if (isNumeric) {
                            for (int i = 0; i < value.length(); i++) {
                                if (!Character.isDigit(value.charAt(i))) {
                                    isNumeric = false;
                                    continue loop1;
                                }
                            }
                        }
                        break;
                    }
                    if (isNumeric) {
                        // A digit string too long for an int throws NumberFormatException, which
                        // the catch turns into 0.
                        numericValue = Integer.parseInt(value);
                    }
                } catch (Exception e) {
                    numericValue = 0;
                }
            }
            parsed.add(Integer.valueOf(numericValue));
        }
        // Only an index within the parsed list reads a value. With names [a, b, c] and config
        // "5,x", name b reads 0 (x is not numeric) and name c falls back to defaultValue.
        return ((Number) (index >= 0 && index <= CollectionsKt.getLastIndex(parsed) ? parsed.get(index) : Integer.valueOf(defaultValue))).intValue();
    }

    public final String getMultipleConfigOrEmpty() {
        String multipleConfig = getMultipleConfig();
        return multipleConfig == null ? "" : multipleConfig;
    }

    /**
     * Null when no config has loaded, the NPS key or its results are missing, or the result list
     * is empty.
     */
    public final ControllerHubConfig<NPSConfigParams> findNpsConfig() {
        List<ControllerHubConfig<NPSConfigParams>> results;
        ControllerConfigResult configResult = ((ControllerInteractor) controllerLazy.getValue()).getConfig().getValue();
        if (configResult != null) {
            ControllerHubResult<NPSConfigParams> key_lock_nps_url = configResult.getKey_lock_nps_url();
            if (key_lock_nps_url != null && (results = key_lock_nps_url.getResults()) != null) {
                return CollectionsKt.firstOrNull(results);
            }
        }
        return null;
    }

    /**
     * Returns null whenever findNpsConfig or its params are null; getMultipleConfigOrEmpty maps
     * that null to "".
     */
    public final String getMultipleConfig() {
        ControllerHubConfig<NPSConfigParams> findNpsConfig = findNpsConfig();
        if (findNpsConfig != null) {
            NPSConfigParams params = findNpsConfig.getParams();
            if (params != null) {
                return params.getMultiple_config();
            }
        }
        return null;
    }

    /**
     * Koin comes from the global context, so Koin must be started before any lazy lookup runs.
     */
    @Override
    public Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
