/*
 * Text input callbacks: each change to the input, and its submission.
 */
package mgs.callback;

public interface MgsTextListener {
    void onInputChange(String str);

    void onInputSubmit(String str);
}
