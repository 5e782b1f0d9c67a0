package com.meta.box.ui.view.richeditor.model

/**
 * A style laid over the text of a rich editor block: inlineType ("bold", "italic", "underline",
 * "strike_through", "size", "color", "link", "downloadLink", "post") over offset..offset+length,
 * with the size, colour, link or post id that type needs.
 */
data class InlineStyleEntitiesBean(
    var inlineType: String? = null,
    var offset: Int = 0,
    var length: Int = 0,
    var size: String? = null,
    var color: String? = null,
    var href: String? = null,
    var resId: String? = null
)
