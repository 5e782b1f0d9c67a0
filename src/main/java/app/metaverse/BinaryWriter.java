/*
 * Writes unsigned integers and fixed-point numbers into a ByteBuffer, most significant byte first.
 * Each byte is put singly, so the buffer's own byte order has no effect, and every put needs room
 * remaining in the buffer. The class also answers the app package info interface with the package
 * name and version from the core provider.
 */
package app.metaverse;

import app.bridge.MVCore;
import app.session.AppPackageInfo;

import java.nio.ByteBuffer;

public final class BinaryWriter implements AppPackageInfo {

    public static void putUInt8(ByteBuffer buffer, int value) {
        byte byteValue = (byte) (value & 0xFF);
        buffer.put(byteValue);
    }

    public static void putUInt16(ByteBuffer buffer, int value) {
        // Bits above 16 are dropped: 0x12345 writes 0x23, then 0x45.
        int masked = value & 0xFFFF;
        int highByte = (masked >> 8) & 0xFF;
        byte bHigh = (byte) highByte;
        buffer.put(bHigh);

        int lowMasked = masked & 0xFFFF;
        int lowByte = lowMasked & 0xFF;
        byte bLow = (byte) lowByte;
        buffer.put(bLow);
    }

    public static void putUInt24(ByteBuffer buffer, int value) {
        // 0x123456 writes 0x12 and 0x34 through putUInt16, then 0x56; bits above 24 are dropped.
        int value16Bit = (value & 0xFFFFFF) >> 8;
        putUInt16(buffer, value16Bit);

        int value8Bit = value & 0xFFFFFF;
        int masked8Bit = value8Bit & 0xFF;
        byte bLow8 = (byte) masked8Bit;
        buffer.put(bLow8);
    }

    public static void putFixed16_8(ByteBuffer buffer, double value) {
        // Scales by 256, truncates toward zero and keeps 16 bits. For example, 1.5 gives 384,
        // written as 0x01 0x80, and -1.0 gives 0xFF 0x00.
        int fixedPoint = (int) (value * 256);
        int maskedPoint = fixedPoint & 0xFFFF;
        short shortedPoint = (short) maskedPoint;

        int shiftedHigh = (shortedPoint & 0xFF00) >> 8;
        buffer.put((byte) shiftedHigh);

        int maskedLow = shortedPoint & 0xFF;
        buffer.put((byte) maskedLow);
    }

    public static void putFixed32_16(ByteBuffer buffer, double value) {
        // Scales by 65536, so 1.0 gives 0x00010000, written as 00 01 00 00. The double-to-int cast
        // saturates, so values of 32768 or more clamp to Integer.MAX_VALUE.
        int fixedPoint32 = (int) (value * 65536.0);
        int maskedFixed32 = fixedPoint32 & 0xFFFFFFFF;

        int byte1 = (maskedFixed32 & 0xFF000000) >> 24;
        buffer.put((byte) byte1);

        int byte2 = (maskedFixed32 & 0x00FF0000) >> 16;
        buffer.put((byte) byte2);

        int byte3 = (maskedFixed32 & 0x0000FF00) >> 8;
        buffer.put((byte) byte3);

        int byte4 = maskedFixed32 & 0x000000FF;
        buffer.put((byte) byte4);
    }

    public static void putFixed32_30(ByteBuffer buffer, double value) {
        // Scales by 2 to the 30th, so 1.0 gives 0x40000000, written as 40 00 00 00. Values of 2.0
        // or more clamp to Integer.MAX_VALUE through the saturating cast.
        int fixedPoint32_30 = (int) (value * 1073741824.0);
        int maskedFixed32_30 = fixedPoint32_30 & 0xFFFFFFFF;

        int byte1 = (maskedFixed32_30 & 0xFF000000) >> 24;
        buffer.put((byte) byte1);

        int byte2 = (maskedFixed32_30 & 0x00FF0000) >> 16;
        buffer.put((byte) byte2);

        int byte3 = (maskedFixed32_30 & 0x0000FF00) >> 8;
        buffer.put((byte) byte3);

        int byte4 = maskedFixed32_30 & 0x000000FF;
        buffer.put((byte) byte4);
    }

    @Override
    public String packageName() {
        return MVCore.instance.getProvider().getPackageName();
    }

    @Override
    public String getVersion() {
        return MVCore.instance.getProvider().getVersion();
    }
}
