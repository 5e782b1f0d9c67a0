package mgs.callback;

import java.util.Map;

/**
 * Supplies parameters through getParams and receives refresh and tag-selection events.
 */
public interface MgsDataListener {
    Map<? extends String, String> getParams();

    void onRefresh();

    void onTagSelected(String str);
}
