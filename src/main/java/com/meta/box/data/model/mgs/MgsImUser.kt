/*
 * Describes a chat user by name, portrait, id and gender, and every field is nullable with a
 * default of null.
 */
package com.meta.box.data.model.mgs

data class MgsImUser(var name: String? = null,
                     var portrait: String? = null,
                     var id: String? = null,
                     var gender: Int? = null
) {
    companion object {
        const val TYPE_MAN = "1"

        const val TYPE_WOMEN = "2"

    }
}
