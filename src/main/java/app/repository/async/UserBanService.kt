/*
 * Groups account helpers around the API and key-value storage. It provides a ban check that maps
 * responses to success or error, a login-token save that skips empty input, and encryption with
 * the build's public key.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import app.kv.DataStores
import api2.MetaApi
import app.userdb.MetaUserDao
import app.util2.RsaEncryptor

class UserBanService(
    internal val api: MetaApi,
    private val storage: DataStores,
    private val helper: MetaUserDao
) {
    private val publicEncryptKey = com.meta.box.BuildConfig.API_RSA_PUBLIC_KEY

    /**
     * 查询用户在游戏中是否被封禁，返回码为3009时视为被封禁
     */
    suspend fun queryUserBanned(wsTime: Long): DataResult<String> {
        return try {
            val res = api.getGameLimit(wsTime)
            timber.log.Timber.Forest.i("queryUserBannedInGame:%d, %s", res.code, res.message)
            // Any other code, including normal success codes, becomes an error with no data, and
            // so does any exception, so callers cannot tell a failed request from a user who is
            // not banned.
            when (res.code) {
                3009 -> {
                    DataResult.success(res.message, res.message)
                }
                else -> {
                    DataResult.error(null, null)
                }
            }
        } catch (e: Exception) {
            DataResult.error(null, null)
        }
    }

    /**
     * 保存账号登录Token
     */
    internal fun saveLoginToken(token: String?) {
        // Null and blank tokens return early, so storage is never called with them.
        token ?: return
        if (token.isBlank()) {
            return
        }
        storage.accountCache.setLoginToken(token)
    }

    /**
     * 使用预定义公匙进行RSA加密
     */
    internal fun encryptWithPublicKey(data: String): String? {
        // Any encryption exception yields null instead of propagating.
        return runCatching { RsaEncryptor.encryptRsa(publicEncryptKey, data) }.getOrNull()
    }
}
