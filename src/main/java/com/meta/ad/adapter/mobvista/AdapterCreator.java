package com.meta.ad.adapter.mobvista;

import ads.load.AdSource;

import ads.mobvista.bid.MobvistaAdapter;
import registry.Adapter;
import registry.Factory;

/**
 * Registered under the key "Mobvista"; the factory returns the shared holder instance, never a new
 * adapter.
 */
@Adapter("Mobvista")
public final class AdapterCreator {

	@Factory
	public static AdSource create() {
		return MobvistaAdapter.Holder.INSTANCE;
	}
}
