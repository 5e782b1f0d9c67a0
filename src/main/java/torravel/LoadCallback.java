/*
 * Callback pair for a load: success delivers a LoadResult and failure delivers a Throwable.
 */
package torravel;

public interface LoadCallback {
    void onLoaded(LoadResult result);
    void onError(Throwable throwable);
}
