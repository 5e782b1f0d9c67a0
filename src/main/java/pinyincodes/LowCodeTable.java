package pinyincodes;

import pinyin.PinyinTables;

/** Pinyin codes of the characters U+4E00+0 up to (not including) U+4E00+7000, split as PinyinTables says. */
public final class LowCodeTable {
    public static final byte[] lowBytes = PinyinTables.lowBytes(0, 7000);
    public static final byte[] highBits = PinyinTables.highBits(0, 7000);

    private LowCodeTable() {
    }
}
