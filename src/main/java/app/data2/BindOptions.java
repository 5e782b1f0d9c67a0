/*
 * Maps bind option integers to names: 1 means bind and 2 means unbind.
 */
package app.data2;

public final class BindOptions {

    public static String toActionName(int opt) {
        String name;
        if (opt != 1) {
            if (opt == 2) {
                name = "unbind";
            } else {
                throw null;
            }
        } else {
            name = "bind";
        }
        return name;
    }

    public static String toOptionName(int opt) {
        // Any other value yields the text "null" rather than throwing, so printing a result never
        // fails on an unknown option.
        String name = opt != 1 ? (opt != 2 ? "null" : "OPT_UNBIND") : "OPT_BIND";
        return name;
    }
}
