package com.meta.android.bobtail.ad.interaction;

import android.app.AlertDialog;
import android.view.View;

/**
 * Routes a click by type. Type 0 needs a BaseAdView target and an AlertDialog argument (the
 * other kinds, whose handlers exist nowhere, were cut).
 */
public final class ClickDispatchListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public ClickDispatchListener(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: 
                ((BaseAdView) this.target).onLaterClick(
                        (AlertDialog) this.argument, view);
                break;
        }
    }
}
