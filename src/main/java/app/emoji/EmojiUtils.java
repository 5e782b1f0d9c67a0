/*
 * Checks whether a string contains any character whose code point is a key of the static emojiMap.
 * The map and list start empty, so the result depends entirely on what has been put into emojiMap.
 */
package app.emoji;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class EmojiUtils {
    public static final Map<Integer, EmojiInfo> emojiMap = new HashMap();
    public static final ArrayList<EmojiInfo> emojiList = new ArrayList<>();
    public static final EmojiUtils instance = null;

    public static final boolean containsEmoji(String string) {
        if(string == null) {
            return false;
        }
        char[] chars = string.toCharArray();
        int length = chars.length;
        // A null or empty string returns false without touching the map.
        if(length > 0) {
            for(int index = 0; true; ++index) {
                // a high surrogate is looked up together with the low surrogate that follows it
                if(!Character.isHighSurrogate(chars[index])) {
                    if(Character.isLowSurrogate(chars[index])) {
                        // A low surrogate counts only when the char before it is its matching high
                        // surrogate. For the chars 'a', U+D83D, U+DE00, the pair is looked up as
                        // 0x1F600 at index 2, and a lone low surrogate is never looked up by
                        // itself.
                        if(index > 0 && Character.isSurrogatePair(chars[index - 1], chars[index])
                                && EmojiUtils.emojiMap.containsKey(Character.toCodePoint(chars[index - 1], chars[index]))) {
                            return true;
                        }
                    } else if(EmojiUtils.emojiMap.containsKey((int) chars[index])) {
                        return true;
                    }
                }
                if(index + 1 >= length) {
                    break;
                }
            }
        }
        return false;
    }
}
