package com.meta.box.util.property

import android.os.Bundle

/**
 * Reads one value out of a Bundle (fragment arguments or intent extras) by key; the key is the
 * name of the delegated property.
 */
class BundleReader<T>(@JvmField val read: (bundle: Bundle?, key: String) -> T)
