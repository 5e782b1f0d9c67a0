package app.metaverse;

/**
 * Registered in MetaVerseCallbacks.startListeners to hear of game starts.
 */
public interface StartListener {
}
