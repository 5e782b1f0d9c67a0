package adtype;

import android.app.Activity;
import android.view.ViewGroup;

import ads.load.AbsMetaAd;

/**
 * A loaded splash ad drawn by the app itself (pool kind 2): shown into a container only.
 */
public abstract class AdDownloadSlot extends AbsMetaAd {

    public abstract void show(ViewGroup container);

    @Override
    public void show(Activity activity) {
        show((ViewGroup) activity.findViewById(android.R.id.content));
    }
}
