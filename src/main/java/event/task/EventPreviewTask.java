package event.task;

import com.meta.analytics.preivew.EventPreview;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import analytics.AnalyticsCore;
import analytics.SendEventCoroutine;

import app.event.EventBuilder;
import app.event.EventData;

/**
 * Shows the event in EventPreview, then hands it to the repository.
 */
public class EventPreviewTask extends EventBuilder {

    public final AnalyticsCore repository;

    public EventPreviewTask(EventData eventData, AnalyticsCore repository) {
        super(eventData);
        this.repository = repository;
    }

    @Override
    public void send() {
        // The preview runs on the calling thread before the send is started, so it appears even if
        // sending later fails.
        EventPreview.INSTANCE.show(eventData);
        AnalyticsCore repository = this.repository;
        EventData data = eventData;
        // Hands the event to the repository on a background coroutine
        BuildersKt.f(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new SendEventCoroutine(repository, data, null), 2, null);
    }

}
