/*
 * Startup task that initialises the ad SDK wrapper with the host application, passing true and
 * null, and returns Unit.
 */
package app.startup2;

import app.ad.AdInitializer;
import app.startup.StartupProject;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BidInitTask extends Lambda implements Function0 {
	public final StartupProject host;

	public BidInitTask(StartupProject host) {
		super(0);
		this.host = host;
	}

	@Override
	public Object invoke() {
		AdInitializer.INSTANCE.init(this.host.getApplication(), true, null);
		return Unit.INSTANCE;
	}
}
