/*
 * Logs each OAID value it receives and then removes the observer held in
 * AdInitializer.oaidObserver from the device-info OAID LiveData.
 */
package app.ad;

import androidx.lifecycle.Observer;

import app.interactor.DeviceInfo2;

import game.GameHelper;

import timber.log.Timber;

public final class OaidObserver implements Observer<String> {

    public static final OaidObserver INSTANCE = new OaidObserver();

    @Override
    public void onChanged(String str) {
        String oaid = str;
        AdInitializer adInitializer = AdInitializer.INSTANCE;
        String msg = "updateOaid: " + oaid;
        Object[] args = new Object[0];
        Timber.Forest.d(msg, args);
        GameHelper gameHelper = GameHelper.INSTANCE;
        Observer<String> observer = AdInitializer.oaidObserver;
        // When AdInitializer holds no observer, nothing is removed.
        if (observer != null) {
            AdInitializer.deviceInfo.getValue().getOaidLiveData().removeObserver(observer);
        }
    }
}
