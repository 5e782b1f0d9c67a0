/*
 * Wraps one object for two roles: reading casts it to a serialized field and reads an int into it,
 * while writing casts it to a file output stream and forwards the byte range. A target of the
 * wrong type throws ClassCastException.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.serial;

import java.io.FileOutputStream;
import java.io.IOException;

public final class StreamHandler implements MySer.SerField.ReadHandler, MySer.MyWriter {

    public final Object target;

    public StreamHandler(Object target) {
        this.target = target;
    }

    @Override
    public void readFrom(MySer.MyReader in, MySer ser) {
        MySer.SerField.readInt((MySer.SerField) target, in, ser);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        ((FileOutputStream) target).write(buffer, offset, count);
    }

}
