/*
 * Callback interface that reports whether loading a banner AppFolder failed or succeeded.
 */
package app.banner;

public interface BannerLoadCallback {
    void onLoadFailed();

    void onLoadSuccess(AppFolder appFolder);
}
