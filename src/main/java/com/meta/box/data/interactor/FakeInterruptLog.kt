/*
 * Writes a debug log line for a pre-download fake interrupt, with the entity's app name formatted
 * into it, and does nothing else.
 */
package com.meta.box.data.interactor

import com.meta.box.data.model.game.MetaAppInfoEntity

class FakeInterruptLog(
    private val entity: MetaAppInfoEntity,
) : () -> Unit {
    override fun invoke() {
        val fakeInterrupt = arrayOf<Any?>(entity.appName)
        timber.log.Timber.Forest.d("pre download fakeInterrupt %s", *fakeInterrupt)
    }
}
