package app.lifecycle;

import android.app.Activity;
import android.app.Application;

import org.json.JSONObject;

/**
 * Lifecycle hooks of the Kkbb component. KkbbServiceImpl forwards each hook directly to Kkbb.
 */
public interface KkbbService {
    void create(Application application, JSONObject jSONObject);

    void init(Application application);

    void initVideo(Activity activity);

    void load();

    void setProxyDefaultHandler();

    void setProxyReceiver(Application application);
}
