/*
 * Getter and setter contract for a property delegate, keyed by owning object and property.
 */
package properties;

import kotlin.reflect.KProperty;

public interface ReadWriteDelegate<T, V> {

  public V getValue(T thisRef, KProperty<?> property);

  public void setValue(T thisRef, KProperty<?> property, V value);
}
