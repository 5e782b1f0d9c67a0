/*
 * Returns GameDetailFragment's needUpdate result unchanged; callable only from coroutines.
 */
package com.meta.box.ui.detail.origin

private suspend fun GameDetailFragment.NeedUpdateCheck(): Boolean = needUpdate()
