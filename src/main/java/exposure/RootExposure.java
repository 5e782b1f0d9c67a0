/*
 * Finds the root views of pending ad sessions whose own view is attached, shown and has no fully
 * transparent view up its parent chain. It then visits each distinct root, in ascending Z order,
 * through the wrapped traversal. Roots are deduplicated by identity, so several sessions under one
 * window give one visit. Because the wrapped traversal is passed instead of this object, the
 * visitor descends into each root's children with it. When SessionRegistry.instance is null
 * nothing is visited, and collectBounds ignores its view and always returns zero bounds.
 */
package exposure;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import app.omid.SessionRegistry;
import bounds.BoundsJson;
import session.AdSession;
import visitor.ExposureVisitor;

import org.json.JSONObject;

public class RootExposure implements ExposureTraversal {
    /**
     * This traversal is handed to the callback with each root; in ExposureHolder it is the
     * GroupExposure.
     */
    public final ExposureTraversal traversal;

    public RootExposure(ExposureTraversal exposureTraversal) {
        this.traversal = exposureTraversal;
    }

    @Override
    public void traverse(View view, JSONObject nodeRef, ExposureTraversal.ExposureCallback callback, boolean sortByZ, boolean childFlag) {
        ArrayList arrayList = new ArrayList();
        SessionRegistry sessionRegistry = SessionRegistry.instance;
        if (sessionRegistry != null) {
            Collection<AdSession> pendingSessions = sessionRegistry.getPendingSessions();
            // Size hint for the identity map; for example, 4 pending sessions give 11.
            int capacity = (pendingSessions.size() * 2) + 3;
            // Reference identity, not equals, decides whether a root was already taken.
            IdentityHashMap identityHashMap = new IdentityHashMap(capacity);
            for (AdSession adSession : pendingSessions) {
                View sessionView = adSession.getView();
                if (sessionView != null) {
                    boolean visible = false;
                    if (sessionView.isAttachedToWindow() && sessionView.isShown()) {
                        // visible only if no ancestor is fully transparent
                        View current = sessionView;
                        while (current != null) {
                            if (current.getAlpha() == 0.0f) {
                                break;
                            }
                            ViewParent parent = current.getParent();
                            current = parent instanceof View ? (View) parent : null;
                        }
                        // current is null only when the walk ran past the topmost View parent
                        // without meeting alpha 0; a break leaves it set, so the session view
                        // counts as not visible.
                        visible = current == null;
                    }
                    if (visible && !identityHashMap.containsKey(sessionView.getRootView())) {
                        View rootView = sessionView.getRootView();
                        if (rootView != null) {
                            int insertAt = 0;
                            identityHashMap.put(rootView, rootView);
                            float rootZ = rootView.getZ();
                            // The scan walks back from the end while the previous root has a
                            // higher Z. Example: for roots with Z [1, 3], a new Z of 2 stops at
                            // index 1, giving [1, 2, 3]. A new Z of 3 goes after the existing 3,
                            // so equal Z values keep discovery order. A Z below all of them
                            // reaches index 0 and goes first.
                            int index = arrayList.size();
                            // keep the roots ordered by ascending Z
                            while (true) {
                                if (index <= 0) {
                                    break;
                                } else if (!(((View) arrayList.get(index - 1)).getZ() > rootZ)) {
                                    insertAt = index;
                                    break;
                                } else {
                                    index--;
                                }
                            }
                            arrayList.add(insertAt, rootView);
                        }
                    }
                }
            }
        }
        // Roots are visited in the sorted order built above.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ExposureVisitor) callback).visit((View) it.next(), this.traversal, nodeRef, childFlag);
        }
    }

    @Override
    public JSONObject collectBounds(View view) {
        return BoundsJson.create(0, 0, 0, 0);
    }
}
