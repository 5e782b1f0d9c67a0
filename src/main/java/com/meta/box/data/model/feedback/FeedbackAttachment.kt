/*
 * Pairs a LocalMedia item with an optional onlineUrl that is null until assigned.
 */
package com.meta.box.data.model.feedback

import com.luck.picture.lib.entity.LocalMedia

data class FeedbackAttachment(
    var localMedia: LocalMedia,
    var onlineUrl: String? = null
)
