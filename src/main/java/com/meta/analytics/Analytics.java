/*
 * Builds and sends analytics events. kind wraps an Event in a Builder, which at construction opens
 * a Pandora event from the event's kind and description. Chained put calls then add parameters,
 * and send hands the event off. Each put forwards straight to the Builder's own delegate, so
 * parameters reach the underlying event as they are added and nothing is buffered here.
 */
package com.meta.analytics;

import androidx.annotation.Keep;

import app.analytics.Pandora;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Analytics {
	public static final Companion Companion = new Companion(null);

	@Keep
	public static final class Builder {
		private final EventBuilder delegate;
		private final Event event;

		public Builder(Event event) {
			Intrinsics.checkNotNullParameter(event, "event");
			this.event = event;
			this.delegate = Pandora.INSTANCE.newEvent(new EventDescriptor(event.getKind(), event.getDesc()));
		}

		public final EventBuilder getDelegate() {
			return this.delegate;
		}

		public final Event getEvent() {
			return this.event;
		}

		public final Builder put(String key, Object value) {
			Intrinsics.checkNotNullParameter(key, "key");
			Intrinsics.checkNotNullParameter(value, "value");
			this.delegate.putParam(key, value);
			return this;
		}

		/**
		 * Unlike the single-pair put, map entries get no null check on key or value. Each entry is
		 * forwarded in the map's iteration order, so for a repeated key across calls the delegate
		 * decides which value wins.
		 */
		public final Builder put(Map<String, ? extends Object> map) {
			Intrinsics.checkNotNullParameter(map, "map");
			for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
				this.delegate.putParam(entry.getKey(), entry.getValue());
			}
			return this;
		}

		public final void send() {
			this.delegate.send();
		}
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}

	public static final Builder kind(Event event) {
		Objects.requireNonNull(Companion);
		Intrinsics.checkNotNullParameter(event, "event");
		return new Builder(event);
	}
}
