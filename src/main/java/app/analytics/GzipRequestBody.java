/*
 * OkHttp request body that gzips the wrapped body while it is written, keeping the wrapped body's
 * content type.
 */
package app.analytics;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipRequestBody extends RequestBody {

    public final RequestBody body;

    public GzipRequestBody(final GzipInterceptor owner, RequestBody body) {
        super();
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // -1 marks the length as unknown, since the compressed size is only known after writeTo
        // runs.
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink zipSink = Okio.buffer(new GzipSink(sink));
        body.writeTo(zipSink);
        // Closing flushes the buffer and writes the gzip trailer; without it the compressed stream
        // would be cut short.
        zipSink.close();
    }
}
