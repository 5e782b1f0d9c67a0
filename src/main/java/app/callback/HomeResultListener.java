/*
 * Holds two untyped values that are read differently in each role. As a repository callback they
 * are a callback and a name passed to onNameReceived. As a fragment-result listener they are a
 * HomeFragment and game info, forwarded with the request key and bundle to the fragment's result
 * bridge.
 */
package app.callback;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.meta.box.data.model.game.SuperGameInfo;
import com.meta.box.ui.home.HomeFragment;

import app.adconfig.CallbackSupport;

public final class HomeResultListener implements CallbackSupport.ResultCallback, FragmentResultListener {
    public final Object first;
    public final Object second;

    public HomeResultListener(Object first, Object second) {
        this.first = first;
        this.second = second;
        return;
    }

    @Override
    public void invoke(Object listener) {
        ((CommunityRepository) listener).onNameReceived(((CommunityRepository.Callback) this.first), ((String) this.second));
        return;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        HomeFragment.onSuperGameResultBridge(((HomeFragment) this.first), ((SuperGameInfo) this.second), requestKey, result);
        return;
    }
}
