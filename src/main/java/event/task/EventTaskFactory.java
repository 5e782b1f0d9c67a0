/*
 * Picks a send path for each event. When enabled, it stamps the event with the next value of a
 * shared counter and returns a preview task backed by the repository; otherwise it returns an
 * unnumbered content-provider task.
 */
package event.task;

import android.content.Context;

import app.event.EventBuilder;
import app.event.EventData;

import analytics.AnalyticsCore;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class EventTaskFactory {

    public final Context context;
    public final boolean enabled;
    public final AnalyticsCore repository;
    /**
     * incrementAndGet keeps numbers unique across threads. Starting from 10, the first enabled
     * event gets count 11 and the next gets 12.
     */
    public final AtomicInteger sequence;

    public EventTaskFactory(Context context, int sequence, boolean enabled, AnalyticsCore repository) {
        this.context = context;
        this.enabled = enabled;
        this.repository = repository;
        this.sequence = new AtomicInteger(sequence);
    }

    public final EventBuilder create(EventData eventData) {
        EventBuilder eventCoroutine;
        if (enabled) {
            // The count is written into the passed EventData itself, so the same object carries
            // the number on to the task.
            eventData.count = sequence.incrementAndGet();
            AnalyticsCore repository = this.repository;
            // An enabled factory needs a non-null repository; a null one throws here at create
            // time, not at construction.
            Intrinsics.checkNotNull(repository);
            eventCoroutine = new EventPreviewTask(eventData, repository);
        } else {
            eventCoroutine = new ContentProviderEventTask(eventData, context);
        }
        return eventCoroutine;
    }

    // Builds a factory with the given repository; the mask is ignored.
    public EventTaskFactory(Context context, int sequence, boolean enabled, AnalyticsCore repository, int mask) {
        // Sends from a factory built here follow the same paths as from the other constructor.
        this.context = context;
        this.enabled = enabled;
        this.repository = repository;
        this.sequence = new AtomicInteger(sequence);
    }

}
