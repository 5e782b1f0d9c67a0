/*
 * Defers an event: send only appends the event to the queue given at construction, which other
 * tasks can share, and sends nothing itself.
 */
package event.task;

import java.util.concurrent.LinkedBlockingQueue;

import app.event.EventBuilder;
import app.event.EventData;

public final class QueueEventTask extends EventBuilder {

    public final LinkedBlockingQueue<EventData> queue;

    public QueueEventTask(EventData eventData, LinkedBlockingQueue<EventData> tempEventDataList) {
        super(eventData);
        this.queue = tempEventDataList;
    }

    @Override
    public void send() {
        this.queue.add(eventData);
    }

}
