package app.lifecycle;

import android.app.Activity;
import android.app.Application;

import core.export.direct.Kkbb;

import org.json.JSONObject;

/**
 * Forwards each hook directly to Kkbb without blockWaitInit, so these calls do not wait for
 * VirtualCore initialisation.
 */
public final class KkbbServiceImpl implements KkbbService {
    @Override
    public void setProxyReceiver(Application application) {
        Kkbb.SetKkbbProxyRecv(application);
    }

    @Override
    public void setProxyDefaultHandler() {
        Kkbb.SetKkbbProxyDefaultHandler();
    }

    @Override
    public void initVideo(Activity activity) {
        Kkbb.InitVideo(activity);
    }

    @Override
    public void create(Application application, JSONObject jsonObject) {
        Kkbb.New(application, null);
    }

    @Override
    public void init(Application application) {
        Kkbb.Init(application);
    }

    @Override
    public void load() {
        Kkbb.Load();
    }
}
