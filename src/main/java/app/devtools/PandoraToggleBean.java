/*
 * Describes one toggle entry: a key, display name, description, local and online values, the
 * strings it may be set to, and the Kotlin type of its value. The constructor takes a bit mask
 * whose 64 bit replaces the passed type with String, and it rejects null for every field except
 * key. equals compares all seven fields, and hashCode mixes them. toString prints every field
 * except onlineValue.
 */
package app.devtools;


import kotlin.reflect.KClass;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PandoraToggleBean {
    public final String[] selectArray;
    public final String key;
    public final String name;
    public final String desc;
    public final String localValue;
    public final String onlineValue;
    public KClass<?> valueType;

    /**
     * Bit 64 of i marks the seventh argument as defaulted: when it is set, kClass is ignored and
     * valueType becomes String's KClass, so a caller may pass null for kClass. No other bit of i
     * is read.
     */
    public PandoraToggleBean(String key, String name, String desc, String localValue, String onlineValue, String[] selectArray, KClass kClass, int i) {
        KClass<?> type;
        if ((i & 64) != 0) {
            type = Reflection.getOrCreateKotlinClass(String.class);
        } else {
            type = kClass;
        }
        // These checks throw for a null name, desc, localValue, onlineValue, selectArray or
        // resolved type. key is stored without any check.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(localValue, "localValue");
        Intrinsics.checkNotNullParameter(onlineValue, "onlineValue");
        Intrinsics.checkNotNullParameter(selectArray, "selectArray");
        Intrinsics.checkNotNullParameter(type, "valueType");
        this.key = key;
        this.name = name;
        this.desc = desc;
        this.localValue = localValue;
        this.onlineValue = onlineValue;
        this.selectArray = selectArray;
        this.valueType = type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PandoraToggleBean(key='");
        builder.append(this.key).append("', name='").append(this.name)
                .append("', desc='").append(this.desc).append("', localValue='").append(this.localValue).append("', selectArray=");
        String arrays = Arrays.toString(this.selectArray);
        Intrinsics.checkNotNullExpressionValue(arrays, "toString(this)");
        builder.append(arrays);
        builder.append(", valueType=");
        builder.append(this.valueType);
        builder.append(')');
        return builder.toString();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PandoraToggleBean)) {
            return false;
        }
        PandoraToggleBean other = (PandoraToggleBean) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localValue, other.localValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onlineValue, other.onlineValue)) {
            return false;
        }
        // areEqual falls back to the array's own equals, which compares references, so two beans
        // whose selectArray holds the same strings in different array instances are not equal.
        if (!Intrinsics.areEqual(this.selectArray, other.selectArray)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valueType, other.valueType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hash covers the five string fields and accepts nulls, and Arrays.hashCode adds
        // the array contents. That sum is multiplied by 31 and the type's hash is added, so
        // valueType must not be null.
        return this.valueType.hashCode() + ((java.util.Objects.hash(this.key, this.name, this.desc, this.localValue, this.onlineValue) + Arrays.hashCode(this.selectArray)) * 31);
    }
}
