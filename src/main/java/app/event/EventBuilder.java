/*
 * Fluent parameter builder over one shared EventData: every put, putAll, params and addParams
 * variant funnels into putParam or putParams, which forward to the EventData. Empty-value dropping
 * and duplicate-key checks therefore apply the same way whatever alias a caller uses, and
 * subclasses decide what send does with the collected data.
 */
package app.event;

import java.util.Map;

public abstract class EventBuilder {
    public final EventData eventData;


    public EventBuilder(EventData eventData) {
        this.eventData = eventData;
    }

    /**
     * Implemented by subclasses to deliver the accumulated eventData.
     */
    public abstract void send();


    public final EventBuilder putParam(String key, Object value) {
        this.eventData.putParam(key, value);
        return this;
    }

    public final EventBuilder putParams(Map<String, ? extends Object> params) {
        this.eventData.putParams(params);
        return this;
    }

    /**
     * Despite the plural name, adds a single pair through putParam.
     */
    public final EventBuilder putParams(String key, Object value) {
        return putParam(key, value);
    }

    public final EventBuilder put(String key, Object value) {
        return putParam(key, value);
    }

    public final EventBuilder putAll(Map<String, ? extends Object> params) {
        return putParams(params);
    }

    public final EventBuilder params(Map<String, ? extends Object> params) {
        return putParams(params);
    }

    public final EventBuilder params(String key, Object value) {
        return putParam(key, value);
    }

    public final EventBuilder addParams(Map<String, ? extends Object> params) {
        return putParams(params);
    }

    /**
     * Wraps a builder so its chained putParam returns the ParamBuilder rather than the
     * EventBuilder.
     */
    public final static class ParamBuilder {
        public final EventBuilder builder;

        public ParamBuilder(EventBuilder builder) {
            this.builder = builder;
        }

        public final ParamBuilder putParam(String key, Object value) {
            this.builder.putParam(key, value);
            return this;
        }
    }
}
