package com.meta.box.data.model.mgs

/**
 * Posted on the app's EventBus when WeChat answers a share (whatever the result), so the screen
 * that started the share can go on.
 */
class WXShareFinishEvent
