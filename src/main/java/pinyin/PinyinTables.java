package pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pinyin code tables of the CJK block U+4E00..U+9FA5, built from pinyin4j's dictionary: each
 * character has a 9-bit code into {@link #syllables} (upper case, no tone; code 0 is "no pinyin"),
 * stored as a low byte and one high bit per character (see the three tables in pinyincodes).
 */
public final class PinyinTables {
    /** Bit i of a high-bits byte belongs to the i-th character of its group of eight. */
    public static final byte[] bitMasks = {1, 2, 4, 8, 16, 32, 64, (byte) 128};

    public static final String[] syllables;

    /** The code of each character from U+4E00 on. */
    static final short[] codes = new short['\u9fa5' - '\u4e00' + 1];

    static {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        List<String> names = new ArrayList<>();
        names.add("");
        Map<String, Short> index = new HashMap<>();
        for (int i = 0; i < codes.length; i++) {
            String[] pinyin;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray((char) ('\u4e00' + i), format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            if (pinyin == null || pinyin.length == 0 || pinyin[0].isEmpty()) continue;
            Short code = index.get(pinyin[0]);
            if (code == null) {
                code = (short) names.size();
                names.add(pinyin[0]);
                index.put(pinyin[0], code);
            }
            codes[i] = code;
        }
        syllables = names.toArray(new String[0]);
    }

    private PinyinTables() {
    }

    /** The low bytes of the codes from..to-1. */
    public static byte[] lowBytes(int from, int to) {
        byte[] bytes = new byte[to - from];
        for (int i = from; i < to; i++) bytes[i - from] = (byte) codes[i];
        return bytes;
    }

    /** The ninth bits of the codes from..to-1, eight characters a byte. */
    public static byte[] highBits(int from, int to) {
        byte[] bits = new byte[(to - from + 7) / 8];
        for (int i = from; i < to; i++) {
            if ((codes[i] & 0x100) != 0) bits[(i - from) / 8] |= bitMasks[(i - from) % 8];
        }
        return bits;
    }
}
