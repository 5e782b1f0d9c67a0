/*
 * A Scroller that eases with the quint-out curve. When disableAnim is set, it jumps straight to
 * the target.
 */
package app.folderpicker;

import android.content.Context;
import android.widget.Scroller;

public class NoAnimScroller extends Scroller {

    public boolean disableAnim;

    public NoAnimScroller(Context context) {
        super(context, QuintOutInterpolator.INSTANCE);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A duration of 0 finishes the scroll at once, while startScroll keeps the same start
        // position and distance.
        if(disableAnim){
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
