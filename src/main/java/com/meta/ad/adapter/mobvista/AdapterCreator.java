/*
 * Registers the Mobvista ad source: its annotated factory returns the instance kept in the
 * adapter's holder class.
 */
package com.meta.ad.adapter.mobvista;

import ads.load.AdSource;

import ads.mobvista.bid.MobvistaAdapter;
import adapter.AdSourceFactory;
import adapter.AdapterInfo;

@AdapterInfo("Mobvista")
public final class AdapterCreator {

	@AdSourceFactory
	public static AdSource create() {
		return MobvistaAdapter.AdapterHolder.instance;
	}
}
