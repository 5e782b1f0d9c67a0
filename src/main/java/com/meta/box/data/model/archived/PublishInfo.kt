/*
 * Holds two Long identifiers, id and ugid, together as one value.
 */
package com.meta.box.data.model.archived

data class PublishInfo(val id: Long, val ugid: Long)
