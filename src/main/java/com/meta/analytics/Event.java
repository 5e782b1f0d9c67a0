package com.meta.analytics;

import androidx.annotation.Keep;

import yn.i_2;

/**
 * Fixed kind and description pair that Analytics turns into an event descriptor.
 */
@Keep
public final class Event {
	private final String desc;
	private final String kind;

	public Event(String kind, String desc) {
		i_2.f(kind, "kind");
		i_2.f(desc, "desc");
		this.kind = kind;
		this.desc = desc;
	}

	public final String getDesc() {
		return this.desc;
	}

	public final String getKind() {
		return this.kind;
	}
}
