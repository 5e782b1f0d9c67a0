/*
 * Immutable, serializable value describing one installed package by its name, label, install time
 * and update time, with equality, hashing and a text form that each use all four fields.
 */
package app.cleanup;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class InstalledPackage implements Serializable {

    public final long installTime;

    public final String packageName;

    public final long updateTime;

    public final String appName;

    /**
     * Both strings must be non-null, because the Kotlin checks throw otherwise; that is what lets
     * hashCode call hashCode on them without null guards.
     */
    public InstalledPackage(String pkgName, String appName, long installTime, long updateTime) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.packageName = pkgName;
        this.appName = appName;
        this.installTime = installTime;
        this.updateTime = updateTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstalledPackage)) {
            return false;
        }
        // Fields are compared in the order name, label, install time, update time, returning false
        // at the first difference.
        InstalledPackage userInstalledPkgBean = (InstalledPackage) obj;
        if (!Intrinsics.areEqual(this.packageName, userInstalledPkgBean.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, userInstalledPkgBean.appName)) {
            return false;
        }
        if (this.installTime != userInstalledPkgBean.installTime) {
            return false;
        }
        return this.updateTime == userInstalledPkgBean.updateTime;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier 31, and each long folds its high 32 bits
        // into its low 32 bits by XOR. Example: name hash 2, label hash 3, installTime 1,
        // updateTime 0 gives (2*31+3)*31 = 2015, then (2015+1)*31 = 62496, then 62496+0 = 62496.
        int hash = (this.packageName.hashCode() * 31 + this.appName.hashCode()) * 31;
        long j = this.installTime;
        int i = (hash + ((int) (j ^ (j >>> 32)))) * 31;
        long j2 = this.updateTime;
        return ((int) (j2 ^ (j2 >>> 32))) + i;
    }

    @Override
    public String toString() {
        // The text form uses the labels UserInstalledPkgBean and pkgName, so log output does not
        // match this class's own names.
        StringBuilder sb = new StringBuilder("UserInstalledPkgBean(pkgName=");
        sb.append(this.packageName);
        sb.append(", appName=");
        sb.append(this.appName);
        sb.append(", installTime=");
        sb.append(this.installTime);
        sb.append(", updateTime=");
        sb.append(this.updateTime);
        sb.append(')');
        return sb.toString();
    }
}
