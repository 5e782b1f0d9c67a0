package com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash;

import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One digest algorithm (MessageDigest name) and its hex form.
 */
public class HashCalcTemplate {
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    public final String algorithm;
    /**
     * Digest length in bytes.
     */
    public final int size;

    public HashCalcTemplate(String algorithm, int size) {
        this.algorithm = algorithm;
        this.size = size;
    }

    private MessageDigest digest() {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(algorithm, e);
        }
    }

    public static String hex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }

    public byte[] getBytes(String content) {
        return digest().digest(content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Lower-case hex digest of the string's UTF-8 bytes.
     */
    public String get(String content) {
        return hex(getBytes(content));
    }

    /**
     * Lower-case hex digest of the whole file.
     */
    public String get(File file) throws FileException {
        return getLower(file, 0, file.length());
    }

    /**
     * Lower-case hex digest of the bytes [begin, end) of the file.
     */
    public String getLower(File file, long begin, long end) throws FileException {
        MessageDigest md = digest();
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(begin);
            byte[] buff = new byte[64 * 1024];
            long left = end - begin;
            while (left > 0) {
                int len = raf.read(buff, 0, (int) Math.min(buff.length, left));
                if (len < 0) throw new IOException("file shorter than " + end + ": " + file);
                md.update(buff, 0, len);
                left -= len;
            }
        } catch (IOException e) {
            throw new FileException(e, 1);
        }
        return hex(md.digest());
    }

    /**
     * True when content is a hex digest of this algorithm's length.
     */
    public boolean valid(String content) {
        if (content == null || content.length() != size * 2) return false;
        for (int i = 0; i < content.length(); i++) {
            if (Character.digit(content.charAt(i), 16) < 0) return false;
        }
        return true;
    }
}
