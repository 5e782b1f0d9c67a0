/*
 * A content provider whose only working entry point is call. Through it, a caller passes one
 * analytics event as JSON in a bundle, and the event is parsed and dispatched through Pandora. The
 * query, insert, update, delete and getType overrides do nothing and return null or zero, and
 * onCreate reports success without any setup.
 */
package com.meta.analytics.internal.analytics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.analytics.Pandora;

import app.event.EventData;

import util.json.JsonUtils;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class PandoraContentProvider extends ContentProvider {
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		return null;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		return 0;
	}

	@Override
	public Bundle call(String method, String arg, Bundle bundle) {
		Intrinsics.checkNotNullParameter(method, "method");
		if (bundle == null) {
			return null;
		}
		// The hash test only speeds rejection; equals decides, so the method name must be exactly
		// method_event or the call returns null.
		if (method.hashCode() != 1315355068 || !method.equals("method_event")) {
			return null;
		}
		// The event arrives serialized as JSON and is sent from this process.
		String string = bundle.getString("event_value");
		if (string == null) {
			return null;
		}
		// Parse and send failures are caught, and the result of createFailure is discarded. The
		// caller gets null whether the event was sent or not, so it cannot tell success from
		// failure.
		try {
			EventData eventData = JsonUtils.getGson().fromJson(string, EventData.class);
			Pandora.INSTANCE.dispatch(eventData).send();
		} catch (Throwable e) {
			ResultKt.createFailure(e);
		}
		return null;
	}
}
