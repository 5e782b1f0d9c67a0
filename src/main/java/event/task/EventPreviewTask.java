/*
 * Sends an event in two steps: it shows the event in EventPreview on the calling thread, then
 * passes it to AnalyticsCore in a coroutine on the IO dispatcher.
 */
package event.task;

import com.meta.analytics.preivew.EventPreview;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import analytics.AnalyticsCore;
import analytics.SendEventCoroutineKt;
import kotlinx.coroutines.CoroutineStart;

import app.event.EventBuilder;
import app.event.EventData;

public class EventPreviewTask extends EventBuilder {

    public final AnalyticsCore repository;

    public EventPreviewTask(EventData eventData, AnalyticsCore repository) {
        super(eventData);
        this.repository = repository;
    }

    @Override
    public void send() {
        EventPreview.INSTANCE.show(eventData);
        AnalyticsCore repository = this.repository;
        EventData data = eventData;
        // Hands the event to the repository on a background coroutine
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SendEventCoroutineKt.sendEventCoroutine(repository, data, continuation));
    }

}
