/*
 * Immutable item record holding a code, a name and an optional description.
 */
package app.data;

public final class ItemInfo {
    public final int code;

    public final String description;

    public final String name;

    // Defaults-mask variant: bit 4 selects an empty description, otherwise none is set.
    public ItemInfo(int code, String name, String description, int mask) {
        // The description argument is not read here; a mask of 4 gives an empty description and a
        // mask of 0 gives null.
        String defaultDescription = (mask & 4) != 0 ? "" : null;
        this.code = code;
        this.name = name;
        this.description = defaultDescription;
    }

    public ItemInfo(int code, String name, String description) {
        this.code = code;
        this.name = name;
        this.description = description;
    }
}
