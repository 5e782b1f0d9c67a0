/*
 * Checks whether MetaImUserDao holds a user, by a positive countByUuid.
 */
package app.data.local

/**
 * 是否存在
 */
suspend fun MetaImUserDao.exists(
    uuid: String
): Boolean {
    return countByUuid(uuid) > 0
}
