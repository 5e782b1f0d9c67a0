/*
 * Sends an event by serializing its data to JSON and handing that to a content provider in the
 * app's own package.
 */
package event.task;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import util.json.JsonUtils;
import app.event.EventBuilder;
import app.event.EventData;

public final class ContentProviderEventTask extends EventBuilder {

    public final Context context;

    public ContentProviderEventTask(EventData eventData, Context context) {
        super(eventData);
        this.context = context;
    }

    @Override
    public void send() {
        Context context = this.context;
        // The authority is the package name plus ".pandora", so the call only reaches a provider
        // registered under that authority.
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".pandora");
        String json = JsonUtils.toJson3(eventData);
        Bundle bundle = new Bundle();
        bundle.putString("event_value", json);
        // The provider gets method "method_event", a null arg, and the JSON under key
        // "event_value".
        context.getContentResolver().call(uri, "method_event", (String) null, bundle);
    }

    public final Context getContext() {
        return context;
    }

}
