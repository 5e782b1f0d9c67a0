/*
 * Forwards a V2TIM connect result to every listener in QuavoNiaManager.connectStatusListeners. It
 * also maps CJK characters to syllable strings through packed 9-bit codes split across three
 * lookup tables.
 */
package app.im;

import com.ly123.tes.mgs.quavonia.IConnectStatusListener;
import com.tencent.imsdk.v2.V2TIMCallback;

import pinyin.PinyinTables;
import pinyincodes.HighCodeTable;
import pinyincodes.LowCodeTable;
import pinyincodes.MidCodeTable;

public final class ConnectStatusDispatcher implements V2TIMCallback {

    // 低 8 位取自字节表, 第 9 位取自位数组
    public static short readCode(byte[] highBits, byte[] lowBytes, int index) {
        // Worked example: index 13 takes bits 0 to 7 from lowBytes[13] and bit 8 from bit 5 of
        // highBits[1]. If lowBytes[13] were 0xF0 with that bit set, the code is 240 | 256 = 496,
        // so codes range from 0 to 511.
        int byteIndex = index / 8;
        int bitIndex = index % 8;
        short code = (short) (lowBytes[index] & 0xff);
        return (highBits[byteIndex] & PinyinTables.bitMasks[bitIndex]) != 0 ? (short) (code | 0x100) : code;
    }

    public static int codeOf(char c) {
        // The offset counts from U+4E00. Offsets 0 to 6999 use the low table, 7000 to 13999 the
        // mid table rebased by 7000, and the rest the high table rebased by 14000; for example,
        // offset 7005 reads mid index 5.
        int offset = c - 19968;
        if (offset >= 0 && offset < 7000) {
            return readCode(LowCodeTable.highBits, LowCodeTable.lowBytes, offset);
        }
        if (7000 <= offset && offset < 14000) {
            return readCode(MidCodeTable.highBits, MidCodeTable.lowBytes, offset - 7000);
        }
        return readCode(HighCodeTable.highBits, HighCodeTable.lowBytes, offset - 14000);
    }

    public static String toPinyin(char c) {
        // The range test runs before codeOf, so codeOf is reached only for U+4E00 to U+9FA5. A
        // code of 0, or any character outside that range, returns the character itself as a
        // one-character string.
        if (('\u4e00' <= c && c <= '\u9fa5' && codeOf(c) > 0) || '\u3007' == c) {
            if (c == '\u3007') {
                return "LING";
            }
            return PinyinTables.syllables[codeOf(c)];
        }
        return String.valueOf(c);
    }

    @Override
    public void onSuccess() {
        for (IConnectStatusListener value : QuavoNiaManager.connectStatusListeners) {
            value.onConnected();
        }
    }

    @Override
    public void onError(int code, String desc) {
        for (IConnectStatusListener value : QuavoNiaManager.connectStatusListeners) {
            // String.valueOf turns a null description into the text "null" before it reaches the
            // listeners.
            value.onDisconnected(code, String.valueOf(desc));
        }
    }
}
