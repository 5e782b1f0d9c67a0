package pinyincodes;

import pinyin.PinyinTables;

/** Pinyin codes of the characters U+4E00+7000 up to (not including) U+4E00+14000, split as PinyinTables says. */
public final class MidCodeTable {
    public static final byte[] lowBytes = PinyinTables.lowBytes(7000, 14000);
    public static final byte[] highBits = PinyinTables.highBits(7000, 14000);

    private MidCodeTable() {
    }
}
