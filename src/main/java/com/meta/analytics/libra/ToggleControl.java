/*
 * Resolves a toggle value by key. When developer mode is on, a locally stored preference is used;
 * otherwise the Pandora A/B value is used. In either case the caller's default is the fallback.
 */
package com.meta.analytics.libra;

import androidx.annotation.Keep;

import app.analytics.Pandora;

import java.util.Objects;

import pandora.PandoraPrefs;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ToggleControl {
	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}

	// Developer overrides win when enabled; otherwise the A/B value is used.
	public static final <T> T getValue(String key, T defaultValue) {
		Objects.requireNonNull(Companion);
		Intrinsics.checkNotNullParameter(key, "key");
		PandoraPrefs pandoraPrefs = PandoraPrefs.INSTANCE;
		if (PandoraPrefs.isDeveloperEnabled()) {
			Object preference = PandoraPrefs.getPreference(key, defaultValue);
			// A null stored preference keeps the caller's default instead of falling back to the
			// A/B value, so developer mode bypasses the A/B lookup entirely.
			if (preference != null) {
				defaultValue = (T) preference;
			}
		} else {
			defaultValue = Pandora.INSTANCE.getAbValue(key, defaultValue);
		}
		return defaultValue;
	}
}
