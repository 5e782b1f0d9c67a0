package event.task;

import com.meta.analytics.preivew.EventPreview;

import ho.b1_2;
import ho.f_2;
import ho.o0_2;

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
        f_2.f(b1_2.a, o0_2.b, null, new SendEventCoroutine(repository, data, null), 2, null);
    }

}
