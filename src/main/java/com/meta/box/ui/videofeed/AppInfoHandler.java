/*
 * Callback contract that takes one app info entity and returns a boolean.
 */
package com.meta.box.ui.videofeed;

import com.meta.box.data.model.game.MetaAppInfoEntity;

public interface AppInfoHandler {
    boolean handle(MetaAppInfoEntity invoke);
}
