/*
 * Immutable value pairing a display name with an integer navigation id; equality, hashing and the
 * text form are all built from both fields.
 */
package app.devtools;


import kotlin.jvm.internal.Intrinsics;

public final class DevAction {
    public final String name;
    public final int navId;

    public DevAction(String str, int i) {
        this.name = str;
        this.navId = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevAction)) {
            return false;
        }
        DevAction devAction = (DevAction) obj;
        if (!Intrinsics.areEqual(this.name, devAction.name)) {
            return false;
        }
        return this.navId == devAction.navId;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as name hash * 31 + navId. Unlike equals, which compares names
        // through areEqual and so accepts null, this dereferences name and throws if it is null.
        return (this.name.hashCode() * 31) + this.navId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DevAction(name=");
        builder.append(this.name);
        builder.append(", navId=");
        return builder.append(this.navId).append(')').toString();
    }
}
