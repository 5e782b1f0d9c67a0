/*
 * Callback pair: one signals dismissal, the other delivers a string result.
 */
package app.emoji;

public interface EmojiListener {
    void onDismiss();

    void onResult(String str);
}
