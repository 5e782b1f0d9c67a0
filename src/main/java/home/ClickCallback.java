/*
 * Single-method callback with no arguments, invoked through onClick.
 */
package home;

public interface ClickCallback {
    void onClick();
}
