/*
 * A deferred call that asks MetaVerseCore.bridge().initializeUEView to build the engine's View
 * from a context, a type string and a parameter map.
 */
package app.bridge;

import android.content.Context;
import android.view.View;

import com.meta.verse.lib.MetaVerseCore;

import java.util.Map;

public final class InitializeUeViewAction extends kotlin.jvm.internal.Lambda<View> implements kotlin.jvm.functions.Function0<View> {
    public final Context context;
    public final Map<String, Object> params;
    public final String type;

    public InitializeUeViewAction(Context context, String str, Map<String, ? extends Object> map) {
        super(0);
        this.context = context;
        this.type = str;
        // The unchecked cast only drops the wildcard so the map can be passed on. It is the same
        // map object, not a copy.
        this.params = (Map<String, Object>) map;
    }

    @Override
    public final View invoke() {
        return MetaVerseCore.bridge().initializeUEView(this.context, this.type, this.params);
    }
}
