/*
 * Mutable holder for an app entry's title, state, url, path and message.
 */
package app.banner;

public class AppInfo {
    public String title = "";
    public int state = 0;
    public String url = "";
    public String path = "";
    public String message = "";
}
