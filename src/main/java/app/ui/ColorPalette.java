/*
 * Static helpers: a fixed lookup from level to hex colour, and a joining step for log text.
 */
package app.ui;

public final class ColorPalette {
    /**
     * Levels 1, 2 and 3 map to fixed colour strings. Any other value hits throw null and raises a
     * NullPointerException.
     */
    public static String colorForLevel(int i) {
        if (i == 1) {
            return "#037BFF";
        }
        if (i == 2) {
            return "#FD4A2E";
        }
        if (i != 3) {
            throw null;
        }
        return "#23252F";
    }

    /**
     * Appends str and str2 to sb2, copies the result into stringBuffer, and returns a new builder
     * that already holds str3.
     */
    public static StringBuilder buildLogLine(StringBuilder sb2, String str, String str2, StringBuffer stringBuffer, String str3) {
        sb2.append(str);
        sb2.append(str2);
        stringBuffer.append(sb2.toString());
        return new StringBuilder().append(str3);
    }
}
