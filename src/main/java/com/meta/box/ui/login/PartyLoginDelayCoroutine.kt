package com.meta.box.ui.login

import extension.showToast
import kotlinx.coroutines.delay

suspend fun partyLoginDelay(fragment: PartyLoginFragment) {
    // Waits 100 ms. If the calling scope is cancelled first, no toast is shown.
    delay(100)
    fragment.showToast()
}
