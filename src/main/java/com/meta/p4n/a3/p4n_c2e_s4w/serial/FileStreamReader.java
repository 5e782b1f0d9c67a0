/*
 * Wraps a single object that it uses in two ways: as a MyReader it casts the object to
 * FileInputStream and reads from it, and as a ReadHandler it casts it to SerField and reads a
 * long. The object passed in decides which cast works.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.serial;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileStreamReader implements MySer.SerField.ReadHandler, MySer.MyReader {
    public FileStreamReader(Object stream) {
        this.stream = stream;
    }

    @Override
    public int read(byte[] data, int offset, int len) throws IOException {
        // Returns the FileInputStream count, which is -1 at the end of the stream.
        return ((FileInputStream) stream).read(data, offset, len);
    }

    @Override
    public void readFrom(MySer.MyReader reader, MySer mySer) {
        MySer.SerField.readLong((MySer.SerField) stream, reader, mySer);
    }

    public final Object stream;
}
