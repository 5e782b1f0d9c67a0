/*
 * Gson type token for decoding a Pair of two Double values.
 */
package com.meta.box.data.kv;

import com.google.gson.reflect.TypeToken;

import kotlin.Pair;

public final class LockKV$getLocation$1 extends TypeToken<Pair<? extends Double, ? extends Double>> {
}
