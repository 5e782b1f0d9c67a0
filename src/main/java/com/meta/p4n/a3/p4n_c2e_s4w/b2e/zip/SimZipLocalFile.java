package com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip;

/**
 * One entry of a zip archive as the central directory lists it: its name and the bytes of the
 * archive it takes, from its local header (begin) up to where the next entry or the central
 * directory starts (end).
 */
public class SimZipLocalFile {
    public final String fileName;
    public final long begin;
    public long end;
    /**
     * The entry's central directory record, kept so a rebuilt archive can list it again.
     */
    public final byte[] centralRecord;

    public SimZipLocalFile(String fileName, long begin, long end, byte[] centralRecord) {
        this.fileName = fileName;
        this.begin = begin;
        this.end = end;
        this.centralRecord = centralRecord;
    }

    @Override
    public String toString() {
        return "SimZipLocalFile{" + fileName + " [" + begin + ", " + end + ")}";
    }
}
