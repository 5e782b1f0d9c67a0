/*
 * Single-method interface; PlayedGameSource extends it to gain onCleared.
 */
package home;

public interface Clearable {
    void onCleared();
}
