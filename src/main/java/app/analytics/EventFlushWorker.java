/*
 * Drains Pandora.pendingEvents on its own thread and hands each event to Pandora.sender to be
 * sent; PandoraInitCoroutine starts it right after setting sender.
 */
package app.analytics;

import app.event.EventData;

import event.task.EventTaskFactory;

import java.util.concurrent.TimeUnit;

public final class EventFlushWorker implements Runnable{
    public static final EventFlushWorker instance = new EventFlushWorker();

    @Override
    public final void run() {
        try {
            while(true) {
                EventData eventData = Pandora.pendingEvents.poll(500L, TimeUnit.MILLISECONDS);
                // Nothing arrived within 500 ms, so the worker ends; any exception, including an
                // interrupt while polling, also ends it.
                if (eventData == null) {
                    return;
                }

                EventTaskFactory taskFactory = Pandora.sender;
                if (taskFactory != null) {
                    taskFactory.create(eventData).send();
                }
            }
        } catch (Exception exception) {

        }
    }
}
