package app.callback;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.meta.box.ui.main.MainActivity;

import app.adconfig.CallbackSupport;
import app.result.Result;
import app.state.SessionState;

/**
 * Serves two roles, and the types in first and second depend on which one it was built for. As a
 * callback they hold a callback plus a Result or SessionState. As a fragment-result listener they
 * hold a String and a MainActivity.
 */
public final class ResultBinder implements CallbackSupport.ResultCallback, FragmentResultListener {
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
    public void invoke(Object listener) {
        // Kind 0 expects a Result in second. Every other kind reads second as a SessionState.
        switch (this.kind) {
            case 0:
                ((CommunityRepository) listener).onResultReceived(((CommunityRepository.Callback) this.first), ((Result) this.second));
                break;
            default:
                CommunityRepository repository = ((CommunityRepository) listener);
                CommunityRepository.Callback callback = ((CommunityRepository.Callback) this.first);
                SessionState state = ((SessionState) this.second);
                repository.onSessionStateUpdated(callback, state);
                repository.onSessionStateForType(callback, 1, state);
                break;
        }
        return;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Valid only when built with a String and a MainActivity; otherwise these casts throw.
        MainActivity.onScanResult(((String) this.first), ((MainActivity) this.second), requestKey, result);
        return;
    }
}
