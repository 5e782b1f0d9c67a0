/*
 * A Room database at schema version 1 with a single table of EventDataEntity rows, reached through
 * eventDataDao. DataConvert supplies the conversions for field types Room cannot store directly.
 */
package com.meta.analytics.internal.analytics.cache;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import analytics.cache.room.EventDataDao;

import com.meta.analytics.internal.entity.EventDataEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Database(entities = {EventDataEntity.class}, exportSchema = false, version = 1)
@TypeConverters({DataConvert.class})
public abstract class EventDatabase extends RoomDatabase {
	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}

	public abstract EventDataDao eventDataDao();
}
