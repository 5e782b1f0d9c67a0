/*
 * Supplies the empty map that each ErrorRecord fills with kind, url and count before it is
 * serialized to JSON.
 */
package app.analytics2;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RecordMapFactory extends Lambda<HashMap<String, Object>> implements Function0<HashMap<String, Object>> {
    public static final RecordMapFactory instance = new RecordMapFactory();

    public RecordMapFactory() {
        super(0);
    }

    @Override
    public HashMap<String, Object> invoke() {
        return new HashMap<>();
    }
}
