package app.anim;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import adfree.AdFreeObserver;

import app.analytics.event.MembershipEvents;

/**
 * Forwards a click to the handler selected by {@code kind}.
 */
public final class AdClickDispatcher implements View.OnClickListener {
    
    public final int kind;
    public final Object dispatchTarget;
    
    /**
     * kind 5: the ad-free view of an AdFreeObserver (dispatchTarget). The shrinker's other kinds
     * (PictureSelector's capture layout, the ad SDK's views, three screens) are cut: their views
     * keep their own click lambdas.
     */
    public AdClickDispatcher(Object dispatchTarget, int kind) {
        this.dispatchTarget = dispatchTarget;
        this.kind = kind;
    }
    
    @Override
    public final void onClick(View v) {
        switch (kind) {
            
            case 5: {
                AdFreeObserver observer = (AdFreeObserver) dispatchTarget;
                // A cleared activity reference skips the recharge page, but the click is still
                // tracked below.
                AppCompatActivity activity = observer.activityRef.get();
                if (activity != null) {
                    observer.adFreeService.openRechargePage(activity, "?source=ad", "type=1", null);
                }
                
                observer.trackEvent(MembershipEvents.adFreePrivilegeViewClick, observer.gamePackageName);
                
                return;
            }
            
            default:
        }
    };
}
