package mgs.callback;

import com.meta.biz.mgs.data.model.MgsPlayerInfo;

import java.util.Map;

/**
 * Supplies parameters through getParams and receives refresh and tag-selection events.
 */
public interface MgsDataListener {
    Map<? extends String, String> getParams();

    void onRefresh();

    void onTagSelected(String str);

    /** The player shown in the float ball's user panel was tapped. */
    void onInfoClick(MgsPlayerInfo info);
}
