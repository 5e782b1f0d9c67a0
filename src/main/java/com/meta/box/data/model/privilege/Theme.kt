/*
 * Holds six nullable, reassignable strings, one for each named slot, with no defaults.
 */
package com.meta.box.data.model.privilege

data class Theme(
    var bottom:String?,
    var indexTop:String?,
    var indexPlay:String?,
    var indexSpace:String?,
    var myTop:String?,
    var indexLastPlay:String?,
)
