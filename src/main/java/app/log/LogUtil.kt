package app.log

import timber.log.Timber

/**
 * Tagged log lines over Timber: the tag names the feature, the message what happened.
 */
object LogUtil {

    fun d(tag: String, msg: String) {
        Timber.tag(tag).d(msg)
    }

    fun i(tag: String, msg: String) {
        Timber.tag(tag).i(msg)
    }
}
