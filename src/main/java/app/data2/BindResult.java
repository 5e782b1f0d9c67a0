/*
 * Reports the outcome of binding or unbinding a login account: which option was tried, whether it
 * succeeded, failed or was cancelled, which login type it concerned, and an optional message.
 * Equality and hashing cover all four fields. toString renders the option through BindOptions
 * rather than as a raw number.
 */
package app.data2;

import com.meta.box.data.model.LoginType;

import kotlin.jvm.internal.Intrinsics;

public final class BindResult {
    public final LoginType loginType;
    public final String message;
    /**
     * 1 for bind and 2 for unbind, as BindOptions reads it.
     */
    public final int opt;
    public final BindStatus status;

    public BindResult(int opt, BindStatus bindStatus, LoginType loginType, String message) {
        Intrinsics.checkNotNullParameter(opt, "opt");
        Intrinsics.checkNotNullParameter(bindStatus, "status");
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        // message is the only field not checked here and may be null.
        this.opt = opt;
        this.status = bindStatus;
        this.loginType = loginType;
        this.message = message;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BindResult)) {
            return false;
        }
        BindResult other = (BindResult) object;
        if (this.opt != other.opt) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (this.loginType != other.loginType) {
            return false;
        }
        // message may be null, so a null-aware comparison is used.
        return Intrinsics.areEqual(this.message, other.message);
    }

    @Override
    public int hashCode() {
        // Combines fields with the usual multiplier 31; for example, opt 1 hashes to 1, so this
        // starts as (31 + status hash) * 31.
        int result = (Integer.hashCode(this.opt) * 31 + this.status.hashCode()) * 31;
        LoginType loginType = this.loginType;
        // A null message contributes 0.
        int messageHash = this.message == null ? 0 : this.message.hashCode();
        return (result + loginType.hashCode()) * 31 + messageHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("BindResult(opt=");
        // Prints the option name, for example OPT_BIND for 1.
        stringBuilder.append(BindOptions.toOptionName(this.opt));
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", loginType=");
        stringBuilder.append(this.loginType);
        stringBuilder.append(", message=");
        stringBuilder.append(this.message);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * Outcome of a bind or unbind attempt.
     */
    public enum BindStatus {
        SUCCESS,
        ERROR,
        CANCEL
    }
}
