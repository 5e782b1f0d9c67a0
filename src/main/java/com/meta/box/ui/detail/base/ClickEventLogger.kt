package com.meta.box.ui.detail.base

import app.analytics.Pandora
import app.analytics2.EventNames

/** Reports the close click of the insufficient-space popup. */
object ClickEventLogger : Function0<Unit> {
    override fun invoke() {
        // Each call sends exactly one event, and the object holds no state between calls.
        val e = EventNames.insufficientSpacePopupCloseClick
        Pandora.instance.newEvent(e).send()
    }
}
