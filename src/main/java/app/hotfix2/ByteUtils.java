/*
 * Reads little-endian unsigned 16- and 32-bit values from a byte array and holds tables of upper-
 * and lower-case hex digits.
 */
package app.hotfix2;

public class ByteUtils {
  public static int readUnsignedShort(final byte[] b, final int off) {
    if (b.length - off < 2) {
      return 0;
    }
    // The low byte comes first, so bytes 0x34, 0x12 give 0x1234, which is 4660.
    return (int) ((((b[off] & 0xff) | ((b[off + 1] & 0xff) << 8))) & 0xffffL);
  }

  public static long readUnsignedInt(final byte[] b, final int off) {
    if (b.length - off < 4) {
      return 0L;
    }
    // The long mask keeps the value unsigned, so bytes FF FF FF FF give 4294967295 rather than -1.
    return (((b[off] & 0xff) | ((b[off + 1] & 0xff) << 8) | ((b[off + 2] & 0xff)) << 16 | ((b[off + 3] & 0xff)) << 24) & 0xffffffffL);
  }

  public static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();
  public static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
}
