package app.callback;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.meta.box.ui.main.MainActivity;

/**
 * The home scan's fragment-result listener: first holds the request key, second the MainActivity
 * (the shrinker's callback kinds, on a CommunityRepository callback API that exists nowhere, are cut).
 */
public final class ResultBinder implements FragmentResultListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultBinder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        return;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        MainActivity.onScanResult(((String) this.first), ((MainActivity) this.second), requestKey, result);
        return;
    }
}
