/*
 * Holds a numeric result code read from JSON, accepting either a "code" or a "return_code" key,
 * with value equality on that code.
 */
package app.data2;

import com.google.gson.annotations.SerializedName;

public final class ApiCode {
    /**
     * Gson sets this final field reflectively; if both keys appear, the last one read wins.
     */
    @SerializedName(value = "code", alternate = {"return_code"})
    public final int code;

    /**
     * Gives 0 when neither key is present.
     */
    public ApiCode() {
        this.code = 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ApiCode)) {
            return false;
        }
        return this.code == ((ApiCode) object).code;
    }

    @Override
    public int hashCode() {
        // The code itself is the hash, which matches equals.
        return this.code;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ApiCode(code=");
        stringBuilder.append(this.code);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
