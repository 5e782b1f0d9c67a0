/*
 * A Room row in the event_data table, one per cached analytics record, keyed by an int id. The
 * type field marks each record as an event (1) or a crash (2). Each record also carries a uuid,
 * two time values and an optional parameter map. Only params and retrySend can change after
 * construction.
 */
package com.meta.analytics.internal.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "event_data")
public final class EventDataEntity {
	public static final int TYPE_CRASH = 2;
	public static final int TYPE_EVENT = 1;
	public static final Companion Companion = new Companion(null);
	private final long elapsedRealtime;
	/**
	 * As the primary key, id identifies the row, so two entities with the same id stand for the
	 * same record.
	 */
	@PrimaryKey
	private final int id;
	/**
	 * May be null: the defaulting constructor sets it to null when mask bit 32 is set.
	 */
	private HashMap<String, Object> params;
	private boolean retrySend;
	private final long timestamp;
	private final int type;
	private final String uuid;

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public EventDataEntity(int id, String uuid, int type, long timestamp, long elapsedRealtime, HashMap<String, Object> params, boolean retrySend) {
		Intrinsics.checkNotNullParameter(uuid, "uuid");
		this.id = id;
		this.uuid = uuid;
		this.type = type;
		this.timestamp = timestamp;
		this.elapsedRealtime = elapsedRealtime;
		this.params = params;
		this.retrySend = retrySend;
	}

	public final long getElapsedRealtime() {
		return this.elapsedRealtime;
	}

	public final int getId() {
		return this.id;
	}

	public final HashMap<String, Object> getParams() {
		return this.params;
	}

	public final boolean getRetrySend() {
		return this.retrySend;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final int getType() {
		return this.type;
	}

	public final String getUuid() {
		return this.uuid;
	}

	public final void setParams(HashMap<String, Object> params) {
		this.params = params;
	}

	public final void setRetrySend(boolean retrySend) {
		this.retrySend = retrySend;
	}

	// Bits in mask mark arguments that take their default values.
	public EventDataEntity(int id, String uuid, int type, long timestamp, long elapsedRealtime, HashMap params, boolean retrySend, int mask, DefaultConstructorMarker marker) {
		// Example: mask 6 (bits 2 and 4) makes uuid the empty string and type 1 (TYPE_EVENT),
		// while every other argument passes through. No bit is tested for id (1) or
		// elapsedRealtime (16), so those two are always taken from the call.
		this(id, (mask & 2) != 0 ? "" : uuid, (mask & 4) != 0 ? 1 : type, (mask & 8) != 0 ? 0L : timestamp, elapsedRealtime, (mask & 32) != 0 ? null : params, (mask & 64) != 0 ? false : retrySend);
	}
}
