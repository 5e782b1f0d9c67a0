/*
 * Filters incoming command messages by their JSON type field and forwards the accepted ones to the
 * Hermes event bus as an MgsRoomCmdEvent carrying the type and the untouched message. Only types
 * listed in allowedTypes pass. A message that cannot be read as a JSON object, or whose type is
 * missing, blank or not allowed, is not posted.
 */
package mgs.command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ly123.tes.mgs.quavonia.ICommandMessageListener;
import com.meta.biz.mgs.data.model.MgsRoomCmdEvent;

import app.crash.CrashReporter;
import app.util2.GsonHolder;
import kotlin.text.StringsKt;
import kotlin.Result;
import xiaofei.library.hermes.eventbus.HermesEventBus;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommandListener implements ICommandMessageListener {
    public final List<String> allowedTypes;

    public CommandListener(List<String> list) {
        this.allowedTypes = list;
    }

    @Override
    public void onReceived(String message) {
        String str = null;
        Object raw = null;
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            GsonHolder gsonUtil = GsonHolder.INSTANCE;
            JsonElement parsed = GsonHolder.gson.fromJson(message, JsonElement.class);
            // JSON null gives no object, and a non-object value makes getAsJsonObject throw, which
            // the catch handles.
            raw = parsed == null ? null : parsed.getAsJsonObject();
        } catch (Throwable createFailure) {
            raw = CrashReporter.createFailure(createFailure);
        }
        if (raw instanceof Result.Failure) {
            raw = null;
        }
        JsonObject jsonObject = (JsonObject) raw;
        if (jsonObject != null) {
            JsonElement jsonElement = jsonObject.get("type");
            if (jsonElement != null) {
                str = jsonElement.getAsString();
            }
        }
        // Example: {"type":"join"} is posted only if allowedTypes contains "join", and {"type":"
        // "} is dropped as blank.
        if ((str == null || StringsKt.isBlank(str)) || !this.allowedTypes.contains(str)) {
            return;
        }
        HermesEventBus.getDefault().post(new MgsRoomCmdEvent(str, message));
    }
}
