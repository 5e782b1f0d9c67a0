/*
 * Bundles an ad view, held through a ViewReference, with its class name, a session context and an
 * optional custom reference id.
 */
package app.omid;

import android.view.View;

import androidx.annotation.Nullable;

import app.omid.session.SessionContext;
import app.omid.view.ViewReference;

public class AdViewInfo {
    public final ViewReference view;
    public final String viewClassName;
    public final SessionContext context;
    public final String customId;

    public AdViewInfo(View adView, SessionContext sc, @Nullable String customReferenceId) {
        this.view = new ViewReference(adView);
        // getCanonicalName() returns null for anonymous or local view classes, so viewClassName
        // can be null.
        this.viewClassName = adView.getClass().getCanonicalName();
        this.context = sc;
        this.customId = customReferenceId;
    }
}
