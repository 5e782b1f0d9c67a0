package pinyincodes;

import pinyin.PinyinTables;

/** Pinyin codes of the characters U+4E00+14000 up to U+9FA5, split as PinyinTables says. */
public final class HighCodeTable {
    public static final byte[] lowBytes = PinyinTables.lowBytes(14000, '\u9fa5' - '\u4e00' + 1);
    public static final byte[] highBits = PinyinTables.highBits(14000, '\u9fa5' - '\u4e00' + 1);

    private HighCodeTable() {
    }
}
