package app.util2

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/** RSA encryption of short texts (passwords, ID numbers) with the server's public key. */
object RsaEncryptor {

    /**
     * [publicKey] is the Base64 of an X.509 RSA public key; the UTF-8 bytes of [data] are encrypted
     * with PKCS#1 padding and returned as Base64 without line breaks.
     */
    @JvmStatic
    fun encryptRsa(publicKey: String, data: String): String {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
