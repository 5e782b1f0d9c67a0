package com.meta.box.data.model.share

/**
 * Posted on the app's EventBus when Douyin answers a share (whatever the result), so the screen
 * that started the share closes.
 */
class DouYinShareFinishEvent
