package com.meta.box.data.model.event

/**
 * Posted when a deep link reaches the running main screen, so the home feed reloads the game the
 * link named.
 */
class DeepLinkNewIntentEvent
