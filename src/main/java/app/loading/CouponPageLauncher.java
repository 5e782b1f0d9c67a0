package app.loading;

import android.app.Application;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.popup.PopupPage;

import com.meta.box.party.R;

/**
 * Loading page of the pay flow: shown over the game while an order is placed, a turning loading
 * image until the pay panel or dialog dismisses it.
 */
public final class CouponPageLauncher extends PopupPage {
    public final Application metaApp;

    public CouponPageLauncher(Application metaApp) {
        this.metaApp = metaApp;
    }

    @Override
    public int getDisplayMode() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pay_loading;
    }

    @Override
    public int getLandscapeLayoutId() {
        return 0;
    }

    @Override
    public void onBindView(@NonNull View rootView) {
        ImageView image = rootView.findViewById(R.id.img_pay_load);
        image.setImageResource(R.drawable.icon_pay_loading);
        RotateAnimation turn = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(1000L);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        image.startAnimation(turn);
    }

    @Override
    public void onViewReady() {
        timber.log.Timber.Forest.d("pay loading shown", new Object[0]);
    }
}
