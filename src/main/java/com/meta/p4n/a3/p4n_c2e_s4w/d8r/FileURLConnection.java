/*
 * Serves a local file through the URLConnection API the way an HTTP range request would be
 * answered, without any network I/O. The length checks read the file named by the URL path, while
 * the bytes come from the RandomAccessFile passed in, so both must refer to the same file. A Range
 * header set through setRequestProperty replaces the whole-file range. getResponseCode and the
 * content-length methods derive their answers from that range, and callers move data with copyTo
 * because getInputStream always throws.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class FileURLConnection extends URLConnection {

    /**
     * Inclusive byte bounds: [begin, end] covers end + 1 - begin bytes.
     */
    public static class Range {
        public long begin;
        public long end;

        public Range(long begin, long end) {
            this.begin = begin;
            this.end = end;
        }

        public Range() {
            this(0, 0);
        }
    }

    /**
     * Second copy of every request property, read by getRequestProperty when the base class
     * returns null.
     */
    private final Map<String, String> mapHeaders = new ConcurrentHashMap<>();
    private final RandomAccessFile raf;
    private final File file;
    private Range range;

    /**
     * Wraps any parse failure in a RuntimeException whose message is the rejected text.
     */
    private Long parseLong(String str) {
        try {
            return Long.parseLong(str);
        } catch (Throwable throwable) {
            throw new RuntimeException(str, throwable);
        }
    }

    public FileURLConnection(URL url, RandomAccessFile raf) throws FileNotFoundException {
        super(url);
        this.raf = raf;
        this.file = new File(url.getFile());
        // Starts as the whole file. An empty file gives [0, -1], which has length 0 and a 200
        // response.
        this.range = new Range(0, file.length() - 1);
    }

    /**
     * Passes IOUtil.copy both channels positioned at range.begin and the range length, so the
     * target keeps the source layout: range [100,199] copies 100 bytes from offset 100 to offset
     * 100.
     */
    public void copyTo(RandomAccessFile raf) throws IOException {
        final FileChannel source = this.raf.getChannel();
        final long sourcePos = range.begin;
        final FileChannel target = raf.getChannel();
        final long targetPos = range.begin;
        final long len = range.end + 1 - range.begin;
        IOUtil.copy(source, sourcePos, target, targetPos, len);
    }

    /**
     * Nothing needs opening; data moves only through copyTo.
     */
    @Override
    public void connect() throws IOException {
    }

    @Override
    public int getContentLength() {
        // The int cast keeps only the low 32 bits, so ranges larger than Integer.MAX_VALUE bytes
        // need getContentLengthLong.
        return (int) (range.end + 1 - range.begin);
    }

    @Override
    public long getContentLengthLong() {
        return range.end + 1 - range.begin;
    }

    @Override
    @Deprecated
    public synchronized InputStream getInputStream() {
        throw new RuntimeException("use copyTo");
    }

    @Override
    public String getRequestProperty(String field) {
        String rs = super.getRequestProperty(field);
        if (rs == null) {
            return mapHeaders.get(field);
        }
        return rs;
    }

    public int getResponseCode() throws IOException {
        if (range == null) {
            return file.exists() ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND;
        }
        // Checks run in this order: a range past the file end throws, a Range header gives 206, a
        // range ending at the last byte gives 200, and anything else gives 500. A 1000-byte file
        // with no header has range [0,999] and gets 200.
        if ((range.end + 1) > file.length()) {
            throw new IOException("out of range "+(range.end - 1)+", max is "+file.length());
        }
        if (getRequestProperty("Range") != null) {
            return HttpURLConnection.HTTP_PARTIAL;
        }
        if ((range.end + 1) == file.length()) {
            return HttpURLConnection.HTTP_OK;
        }
        return HttpURLConnection.HTTP_INTERNAL_ERROR;
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        super.setRequestProperty(field, newValue);
        if ("Range".equals(field)) {
            range = new Range();
            // 'bytes=100-199' splits into 'bytes=100' and '199', and substring(6) skips the
            // six-character prefix, giving the range [100,199].
            final String[] temp = newValue.split("-");
            // 去掉 "bytes=" 前缀
            range.begin = parseLong(temp[0].substring(6));
            range.end = parseLong(temp[1]);
        }
        mapHeaders.put(field, newValue);
    }
}
