/*
 * Supplies an object of type T whenever getObject is called.
 */
package app.parcel;

public interface Provider<T> {
	T getObject();
}
