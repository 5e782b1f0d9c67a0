/*
 * An immutable pair of event kind and description, both required non-null, that Analytics.Builder
 * turns into the descriptor of a new Pandora event.
 */
package com.meta.analytics;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Event {
	private final String desc;
	private final String kind;

	public Event(String kind, String desc) {
		Intrinsics.checkNotNullParameter(kind, "kind");
		Intrinsics.checkNotNullParameter(desc, "desc");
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
