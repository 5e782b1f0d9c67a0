/*
 * Removes real-name authentication by RSA-encrypting the user's name and ID card number with the
 * same key string, packing both into a request body, and emitting the wrapped result unchanged.
 */
package app.repository.async

import app.data2.DataSource2
import app.repository.async.UserRepository
import app.util2.RsaEncryptor
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.realname.RealNameCardNoName
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResult<*>>.RealNameClearCoroutine(
    userName: String,
    idCard: String,
    repository: UserRepository
) {
    // Both fields use this identical key string, so changing one without the other would encrypt
    // them under different keys.
    val encryptName =
        RsaEncryptor.encryptRsa("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrL2N5RM5C/oSOo3lmd2oXwnP7Mr5v+qzKnfiJ+d1ImaWjSynMWeFhWZzLOB8S5qk7hp5XcMnactgn+/f0YhM/kmKxoyjf1kkYMeOaovApiDMJZKW4MjT08ed9Vtn7xNY6sQ84ibtrrj9EwvxcAKTRUbRLGKBO8nx9IThsAN66qwIDAQAB", userName)
    val encryptCardNo =
        RsaEncryptor.encryptRsa("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrL2N5RM5C/oSOo3lmd2oXwnP7Mr5v+qzKnfiJ+d1ImaWjSynMWeFhWZzLOB8S5qk7hp5XcMnactgn+/f0YhM/kmKxoyjf1kkYMeOaovApiDMJZKW4MjT08ed9Vtn7xNY6sQ84ibtrrj9EwvxcAKTRUbRLGKBO8nx9IThsAN66qwIDAQAB", idCard)
    // The card number goes to cardNoEncrypt and the name to realNameEncrypt, the reverse of the
    // parameter order.
    val params = RealNameCardNoName(
        cardNoEncrypt = encryptCardNo,
        realNameEncrypt = encryptName
    )
    val result = DataSource2.instance.getDataResult {
        repository.api.deleteRealNameAuth(params)
    }

    emit(result)
}
