/*
 * Shared LiveData for editor launches: a launch result as a pair of strings and a loading flag,
 * created once when the class loads and seen by every observer.
 */
package app.editor;

import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

public final class EditorLiveData {
    public static final EditorLiveData INSTANCE;
    public static final MutableLiveData<Pair<String, String>> launchResult;
    public static final MutableLiveData<Boolean> loading;

    static {
        INSTANCE = new EditorLiveData();
        launchResult = new MutableLiveData<>();
        loading = new MutableLiveData<>();
    }
}
