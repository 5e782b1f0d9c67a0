package com.meta.box.data.model.video

/**
 * Change payload of a feed video whose like state alone changed, so that only the like button
 * and count are rebound.
 */
class LikeStatePayload
