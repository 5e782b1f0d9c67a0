/*
 * Groups the chat bubble, portrait frame and theme in use, any of which may be null.
 */
package com.meta.box.data.model.privilege

data class UserDressUpInfo(
    var chatBubbleUse: ChatBubbleUse?,
    var portraitFrameUse: PortraitFrameUse?,
    var themeUse: Theme?
)
