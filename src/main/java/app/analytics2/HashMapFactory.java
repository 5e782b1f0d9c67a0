/*
 * Supplies the empty map behind the lazy errorCounts field of ApiMonitor, which tallies how many
 * times each distinct ApiErrorInfo occurred between flushes.
 */
package app.analytics2;

import com.meta.box.data.model.ApiErrorInfo;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HashMapFactory extends Lambda<HashMap<ApiErrorInfo, Integer>> implements Function0<HashMap<ApiErrorInfo, Integer>> {
    public static final HashMapFactory instance = new HashMapFactory();

    public HashMapFactory() {
        super(0);
    }

    @Override
    public HashMap<ApiErrorInfo, Integer> invoke() {
        return new HashMap<>();
    }
}
