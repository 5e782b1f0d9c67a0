package com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.bytes;

/**
 * Little-endian integers in byte arrays.
 */
public final class IntBytesUtil {
    private IntBytesUtil() {
    }

    private static long read(byte[] bs, int offset, int size) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            value |= (bs[offset + i] & 0xFFL) << (8 * i);
        }
        return value;
    }

    public static byte toI8(byte[] bs, int offset) {
        return bs[offset];
    }

    public static short toI16(byte[] bs, int offset) {
        return (short) read(bs, offset, 2);
    }

    public static int toI32(byte[] bs, int offset) {
        return (int) read(bs, offset, 4);
    }

    public static long toI64(byte[] bs, int offset) {
        return read(bs, offset, 8);
    }

    /**
     * Writes value at offset; false when the array has no room for it.
     */
    public static boolean toB_I32(int value, byte[] bs, int offset) {
        if (bs == null || offset < 0 || offset + 4 > bs.length) return false;
        for (int i = 0; i < 4; i++) {
            bs[offset + i] = (byte) (value >>> (8 * i));
        }
        return true;
    }
}
