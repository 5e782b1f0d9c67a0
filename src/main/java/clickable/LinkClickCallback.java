package clickable;

/** Told when a link in a text is tapped: its kind (null when the span has none) and its target. */
public interface LinkClickCallback {
    void onLinkClick(String type, String url);
}
