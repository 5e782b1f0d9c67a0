/*
 * Signals an invalid token and records whether the token was null or empty, with value equality on
 * that flag.
 */
package app.data2;

public final class TokenInvalid {
    public final boolean tokenIsNullOrEmpty;

    public TokenInvalid(boolean tokenIsNullOrEmpty) {
        this.tokenIsNullOrEmpty = tokenIsNullOrEmpty;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TokenInvalid)) {
            return false;
        }
        // Equal exactly when the flags match, so all true instances are equal to each other.
        return this.tokenIsNullOrEmpty == ((TokenInvalid) object).tokenIsNullOrEmpty;
    }

    @Override
    public int hashCode() {
        // Maps the flag to 1 for true and 0 for false; the branch leaves the value unchanged.
        boolean value = this.tokenIsNullOrEmpty;
        boolean result = value;
        if (value) {
            result = true;
        }
        return result ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("TokenInvalid(tokenIsNullOrEmpty=");
        stringBuilder.append(this.tokenIsNullOrEmpty);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
