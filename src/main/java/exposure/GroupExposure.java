/*
 * Visits the direct children of a ViewGroup, passing each one to the callback (cast to
 * ExposureVisitor) together with itself as the traversal, so the visitor can descend further with
 * the same object. With sortByZ the children are visited in ascending Z order, otherwise in child
 * index order. collectBounds turns a view's on-screen position and size into a bounds JSON,
 * reusing one location buffer.
 */
package exposure;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import bounds.BoundsJson;
import visitor.ExposureVisitor;

public class GroupExposure implements ExposureTraversal {
    /**
     * Every collectBounds call reuses and overwrites this buffer; its two ints are copied into
     * BoundsJson.create before the method returns.
     */
    public final int[] location = new int[2];

    @Override
    public void traverse(View view, JSONObject nodeRef, ExposureTraversal.ExposureCallback callback, boolean sortByZ, boolean childFlag) {
        // A view that is not a group has no children, so nothing is visited.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        if (sortByZ) {
            // children are grouped by Z and visited from the lowest Z upwards
            HashMap hashMap = new HashMap();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View childAt = ((ViewGroup) view).getChildAt(i);
                ArrayList arrayList = (ArrayList) hashMap.get(Float.valueOf(childAt.getZ()));
                if (arrayList == null) {
                    arrayList = new ArrayList();
                    hashMap.put(Float.valueOf(childAt.getZ()), arrayList);
                }
                arrayList.add(childAt);
            }
            // Example: children with Z 2, 0, 2, 1 at indices 0 to 3 are visited as index 1, then
            // index 3, then indices 0 and 2, because each bucket keeps insertion order.
            ArrayList sortedKeys = new ArrayList(hashMap.keySet());
            Collections.sort(sortedKeys);
            Iterator it = sortedKeys.iterator();
            while (it.hasNext()) {
                Iterator childIterator = ((ArrayList) hashMap.get((Float) it.next())).iterator();
                while (childIterator.hasNext()) {
                    ((ExposureVisitor) callback).visit((View) childIterator.next(), this, nodeRef, childFlag);
                }
            }
            // Returning here skips the unsorted loop, so each child is visited only once.
            return;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ((ExposureVisitor) callback).visit(((ViewGroup) view).getChildAt(i), this, nodeRef, childFlag);
        }
    }

    @Override
    public JSONObject collectBounds(View view) {
        if (view == null) {
            // A null view yields all-zero bounds instead of throwing.
            return BoundsJson.create(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.location);
        int[] position = this.location;
        return BoundsJson.create(position[0], position[1], width, height);
    }
}
