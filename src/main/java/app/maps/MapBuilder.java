package app.maps;

import java.util.HashMap;
import java.util.Map;

/** Builds a mutable map from keys and values given in turn: of("a", 1, "b", 2). */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static Map<String, Object> of(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
