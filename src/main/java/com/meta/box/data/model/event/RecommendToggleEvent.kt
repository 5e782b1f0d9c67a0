package com.meta.box.data.model.event

/**
 * Posted when the personalised-recommendation setting is switched, so the home feed reloads.
 */
class RecommendToggleEvent
