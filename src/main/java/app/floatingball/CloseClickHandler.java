package app.floatingball;

import android.view.View;

import mn.n_2;

import xn.l_2;

import yn.i_2;
import yn.j_2;

/**
 * A tap on the close button closes the ball. Because close ignores calls when nothing is showing,
 * repeated taps do no harm.
 */
public final class CloseClickHandler extends j_2 implements l_2<View, n_2> {
    public static final CloseClickHandler instance = new CloseClickHandler();

    public CloseClickHandler() {
        super(1);
    }

    @Override
    public n_2 invoke(View view) {
        i_2.f(view, "it");
        Object[] os = new Object[0];
        xp.a.d.c("tvClose click", os);
        FloatingBallController.instance.close();
        return n_2.a;
    }
}
