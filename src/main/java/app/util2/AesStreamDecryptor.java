/*
 * Decrypts a whole AES/CBC/PKCS5 stream in one call: it checks the key and IV strings, turns them
 * into key and IV specs, then pipes the input through a decrypting Cipher into the output chunk by
 * chunk. Neither stream is closed here, so the caller owns both and must close them.
 */
package app.util2;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesStreamDecryptor {

    public static final void decrypt(InputStream inputStream, OutputStream outputStream, String key, String iv) {
        // The check counts characters, while the specs below use UTF-8 bytes, so 16 ASCII
        // characters give the 16-byte AES-128 key and the 16-byte IV that CBC needs.
        if (key.length() != 16 || iv.length() != 16) {
            throw new InvalidParameterException("key/iv length must is 16");
        }
        SecretKeySpec secretKeySpec = null;
        try {
            // Declares the checked exception so that the catch below is legal.
            if (false) {
                throw (NoSuchAlgorithmException) null;
            }
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = key.getBytes(charset);
            secretKeySpec = new SecretKeySpec(bytes, "AES");
        } catch (NoSuchAlgorithmException e) {
            String format = MessageFormat.format("生成加密秘钥失败,KEY:{0}", key);
            System.out.println((Object) format);
            e.printStackTrace();
        }
        Object[] args = {secretKeySpec};
        timber.log.Timber.Forest.d("AES解密时的秘钥 %s", args);
        Charset ivCharset = kotlin.text.Charsets.UTF_8;
        byte[] ivBytes = iv.getBytes(ivCharset);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // The read buffer is 4 MiB. Each update call returns only whole decrypted blocks and
            // holds back the last one for doFinal.
            byte[] buffer = new byte[4194304];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(cipher.update(buffer, 0, read));
            }
            // doFinal emits the held-back block and strips the padding; truncated input or bad
            // padding throws here, and the catch below wraps it.
            outputStream.write(cipher.doFinal());
        } catch (Exception e2) {
            throw new IllegalStateException(
                    MessageFormat.format(
                            "基于CBC工作模式的AES解密失败,encryptedStr:{0}",
                            inputStream
                    ),
                    e2
            );
        }
    }
}
