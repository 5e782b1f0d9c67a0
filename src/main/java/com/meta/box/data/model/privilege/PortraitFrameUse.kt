/*
 * Holds one nullable, reassignable image address for a portrait frame.
 */
package com.meta.box.data.model.privilege

data class PortraitFrameUse(
    var frameUrl:String?,//*.png地址
)
