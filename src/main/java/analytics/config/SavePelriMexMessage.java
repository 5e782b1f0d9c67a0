/*
 * Deferred message builder: invoking it joins a fixed prefix with the JSON object's string form,
 * so the text is built only when requested.
 */
package analytics.config;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Lambda;

public final class SavePelriMexMessage extends Lambda implements kotlin.jvm.functions.Function0 {
    public final JsonObject config;

    public SavePelriMexMessage(JsonObject jsonObject) {
        super(0);
        this.config = jsonObject;
    }

    @Override
    public Object invoke() {
        return "pandora_savePelriMex:_test " + this.config;
    }
}
