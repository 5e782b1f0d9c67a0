/*
 * Contract for applying a model update from a list, plus sending analytics.
 */
package com.meta.box.ui.videofeed;

import java.util.List;

public interface PartialUpdateListener<Model> {
    void onPartialUpdate(Model model, List<? extends Object> list);

    void onSendAnalytics();
}
