package com.meta.box.ui.login

import app.ui.handlers.toast
import com.meta.box.party.R
import kotlinx.coroutines.delay

suspend fun partyLoginDelay(fragment: PartyLoginFragment) {
    // Waits 100 ms. If the calling scope is cancelled first, no toast is shown.
    delay(100)
    fragment.showToast()
}

/** The sign-in's real-name step is settled (the platform's real name confirmed, or a real-name update arrived): says so. */
fun PartyLoginFragment.showToast() = toast(R.string.party_login_real_name_ready)
