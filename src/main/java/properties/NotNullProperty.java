/*
 * Property delegate holding one value that must be set before it is read: setValue rejects null,
 * and getValue throws IllegalStateException while the field is still null.
 */
package properties;


import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NotNullProperty<T> implements ReadWriteDelegate<Object, T> {

  public T value;

  @Override
  public void setValue(Object thisRef, KProperty<?> property, T value) {
    Intrinsics.checkNotNullParameter(property, "property");
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  @Override
  public T getValue(Object thisRef, KProperty<?> property) {
    Intrinsics.checkNotNullParameter(property, "property");
    T v = this.value;
    if (v != null) {
      return v;
    }
    // For a property called name, the message reads "Property name should be initialized before
    // get."
    StringBuilder sb = new StringBuilder("Property ");
    sb.append(property.getName());
    sb.append(" should be initialized before get.");
    throw new IllegalStateException(sb.toString());
  }
}
