package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorAnimator extends com.google.android.material.tabs.a {

    public static float easeInSine(@FloatRange(from = 0.0, to = 1.0) float input) {
        return (float) (1.0 - Math.cos((input * 3.141592653589793) / 2.0));
    }

    @Override // com.google.android.material.tabs.a
    public void b(TabLayout instance, View startTitle, View endTitle, float offset, @NonNull Drawable tabIndicator) {
        float startBound;
        float endBound;
        RectF startRect = a(instance, startTitle);
        RectF endRect = a(instance, endTitle);
        if (startRect.left < endRect.left) {
            // start游标向右移动
            startBound = easeInSine(offset);
            endBound = (float) Math.sin(offset * 3.141592653589793 / 2.0);
        } else {
            // start游标向左移动
            startBound = (float) Math.sin(offset * 3.141592653589793 / 2.0);
            endBound = easeInSine(offset);
        }
        tabIndicator.setBounds(com.google.android.material.animation.AnimationUtils.lerp((int) startRect.left, (int) endRect.left,
                startBound), tabIndicator.getBounds().top, com.google.android.material.animation.AnimationUtils.lerp((int) startRect.right, (int) endRect.right, endBound), tabIndicator.getBounds().bottom);
    }
}
