/*
 * Pulls the first certificate out of each signature block in an APK, as raw DER bytes including
 * its header. Each block entry is read fully into memory. parse then walks the PKCS#7 SignedData
 * layout tag by tag: getData decodes each tag and length, and check or checkOptional stop the walk
 * with an exception on an unexpected tag. A block that fails to parse contributes null to the
 * list, and failure to open or scan the zip returns null.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import timber.log.Timber;

public class ApkSigParser {
    public static class HEAD_TAG {
        private static final int SEQUENCE = 0x30;
        private static final int INTEGER = 0x02;
        private static final int BITSTRING = 0x03;
        private static final int OCTETSTRING = 0x04;
        private static final int SET = 0x31;
        private static final int ObjectIdentifier = 0x06;

        private HEAD_TAG() {
        }

        private static final boolean isOptional(int tag) {
            // Matches context-specific constructed tags 0xA0 to 0xBF; for 0xA0, 0xA0 & 0xE0 is
            // 0xA0.
            return (tag & 0xE0) == 0xA0;
        }
    }

    /**
     * len is headLen plus contentLen, so adding headLen to an offset steps into an element and
     * adding len skips it whole.
     */
    public static class Data {
        public int tag = 0;
        public long len = 0L;
        public long contentLen = 0L;
        public long headLen = 0L;
    }

    /**
     * ZipFile close导致inputStream不可用
     */
    public static List<byte[]> getApkSignatureBytes(File file) {
        //取 META-INF/*.RSA or DSA or EC
        //具体内容为 List 每个元素为PKCS7格式数据，具体可了解X509证书文件和PKCS7格式
        ZipFile zipFile = null;
        try {
            ArrayList<byte[]> sigs = new ArrayList<>();
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> en = zipFile.entries();
            while (en.hasMoreElements()) {
                ZipEntry pp = en.nextElement();
                if (ApkFilter.isType(pp.getName(), ApkFilter.FileType.SIGNATURE)) {
                    // The stream is consumed completely here, before the finally block closes the
                    // zip.
                    byte[] parse = parse(zipFile.getInputStream(pp));
                    sigs.add(parse);
                }
            }
            // An empty list means the APK has no signature entry, as distinct from null, which
            // means the zip could not be read.
            return sigs;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static byte[] parse(InputStream stream) {
        try {
            byte[] buffer = toBytes(stream);
            Data data = null;
            long offect = 0;
            // Steps in order: enter the ContentInfo SEQUENCE, skip the content type OID, and enter
            // the [0] wrapper.
            data = getData(buffer, (int) offect); //0x30
            check(data.tag, (int) offect, HEAD_TAG.SEQUENCE);
            offect += data.headLen;

            data = getData(buffer, (int) offect); //0x06
            check(data.tag, (int) offect, HEAD_TAG.ObjectIdentifier);
            offect += data.len;

            data = getData(buffer, (int) offect); //0xa0
            checkOptional(data.tag, (int) offect);
            offect += data.headLen;

            // Enter SignedData, then skip its version INTEGER, digest algorithm SET and inner
            // content SEQUENCE.
            data = getData(buffer, (int) offect); //0x30
            check(data.tag, (int) offect, HEAD_TAG.SEQUENCE);
            offect += data.headLen;

            data = getData(buffer, (int) offect); //0x02
            check(data.tag, (int) offect, HEAD_TAG.INTEGER);
            offect += data.len;

            data = getData(buffer, (int) offect); //0x31
            check(data.tag, (int) offect, HEAD_TAG.SET);
            offect += data.len;

            data = getData(buffer, (int) offect); //0x30
            check(data.tag, (int) offect, HEAD_TAG.SEQUENCE);
            offect += data.len;

            // This [0] is the certificates field, which is entered so the next element is the
            // first certificate.
            data = getData(buffer, (int) offect); //0xa0
            checkOptional(data.tag, (int) offect);
            offect += data.headLen;

            data = getData(buffer, (int) offect); //0x30
            check(data.tag, (int) offect, HEAD_TAG.SEQUENCE);
            // Copies the whole element starting at its tag byte. A length running past the buffer
            // throws, which is caught below and yields null.
            byte[] res = new byte[(int) data.len];
            System.arraycopy(buffer, (int) offect, res, 0, res.length);
            return res;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void check(int tag, int offect, int expect) {
        if (tag != expect) {
            Timber.Forest.e("<h4xd6d> unexpected tag %s @%s need %s", tag, Integer.toHexString(offect), expect);
            throw new IllegalStateException("unexpected tag " + tag + " @" + Integer.toHexString(offect) + " need " + expect);
        }
    }

    private static void checkOptional(int tag, int offect) {
        if (!HEAD_TAG.isOptional(tag)) {
            Timber.Forest.e("<h4xd6d> unexpected tag %s @%s need Optional tag", tag, Integer.toHexString(offect));
            throw new IllegalStateException("unexpected tag " + tag + " @" + Integer.toHexString(offect) + " need Optional tag");
        }
    }

    private static Data getData(byte[] buffer, int offect) {
        Data data = new Data();
        // Only single-byte tags are handled.
        int tag = buffer[offect] & 0xff;
        long len = buffer[offect + 1] & 0xff;

        long contentLen = 0;
        long headLen = 0;
        // For a long-form length, the low seven bits give the number of big-endian length bytes.
        // For example, 30 82 01 23 gives n = 2, contentLen = 0x123 = 291, headLen 4 and len 295,
        // while a short form such as 30 45 gives contentLen 0x45 and headLen 2.
        if ((len & 0x80 & 0xff) != 0) {
            int n = (int) (len & 0x7f);
            len = 0;
            for (int i = 1; i <= n; i++) {
                len = len | ((buffer[offect + 1 + i] & 0xffL) << ((n - i) * 8));
            }
            contentLen = len;
            headLen = 2 + n;
        } else {
            contentLen = len;
            headLen = 0x02;
        }

        data.tag = tag;
        data.contentLen = contentLen;
        data.len = headLen + contentLen;
        data.headLen = headLen;

        return data;
    }

    private static byte[] toBytes(InputStream stream) throws IOException {

        // Collects 1024-byte reads into exact-size chunks, then joins them into one array of the
        // total length. The stream is left open for the caller.
        byte[] bytes = new byte[1024];
        int read = 0;

        ArrayList<byte[]> list = new ArrayList<>(2);
        int len = 0;

        while ((read = stream.read(bytes)) != -1) {
            byte[] temp = new byte[read];
            System.arraycopy(bytes, 0, temp, 0, read);
            len += read;
            list.add(temp);
        }
        int pos = 0;
        byte[] buffer = new byte[len];
        for (byte[] b : list) {
            System.arraycopy(b, 0, buffer, pos, b.length);
            pos += b.length;
        }
        return buffer;
    }

}
