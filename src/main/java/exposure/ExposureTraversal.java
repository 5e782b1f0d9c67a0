/*
 * Contract for walking a view tree toward a callback and for reporting a view's screen bounds as
 * JSON.
 */
package exposure;

import android.view.View;

import org.json.JSONObject;

public interface ExposureTraversal {

    void traverse(View view, JSONObject nodeRef, ExposureCallback callback, boolean sortByZ, boolean childFlag);

    JSONObject collectBounds(View view);

    interface ExposureCallback {}
}
