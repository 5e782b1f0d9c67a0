/*
 * Base64-encodes a string's UTF-8 bytes, appends the text to builder, then appends all of
 * builder's contents, earlier text included, to buffer.
 */
package share2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Base64Encoder {
    public static void encodeAppend(String input, int flags,
                                    StringBuilder builder, StringBuffer buffer) {
        builder.append(Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), flags));
        buffer.append(builder.toString());
    }
}
