/*
 * Wraps a single immutable integer count that cannot be null.
 */
package com.meta.box.data.model.privilege

data class UserAdPassInfo(
    val count: Int
)
