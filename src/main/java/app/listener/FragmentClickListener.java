package app.listener;

import android.view.View;

import com.meta.box.ui.agreement.AgreementFragment;
import com.meta.box.ui.developer.BuildConfigFragment;

/**
 * Shared click listener: 2 is the agreement page's back button, any other action the build config
 * page's restart button (4; the only two the app builds, the other pages click through their own lambdas).
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 2:
                AgreementFragment.onBackClick((AgreementFragment) target, v);
                break;
            default:
                BuildConfigFragment.dispatchRestartClick((BuildConfigFragment) target, v);
                break;
        }
    }

    public FragmentClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
