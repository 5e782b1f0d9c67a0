package app.data.local

suspend fun MetaAppDao.exists(appId: Long): Boolean {
    // True only when findAppById returns a positive number.
    return findAppById(appId) > 0
}
