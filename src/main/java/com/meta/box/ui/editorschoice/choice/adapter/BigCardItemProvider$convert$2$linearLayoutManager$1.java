/*
 * A horizontal, non-reversed LinearLayoutManager for a big card's game row that turns off
 * horizontal scrolling when the card holds exactly one game.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.choice.ChoiceGameInfo;

import java.util.List;

public final class BigCardItemProvider$convert$2$linearLayoutManager$1 extends LinearLayoutManager {

    public final ChoiceCardInfo item;

    public BigCardItemProvider$convert$2$linearLayoutManager$1(ChoiceCardInfo choiceCardInfo, Context context) {
        super(context, 0, false);
        this.item = choiceCardInfo;
    }

    @Override
    public boolean canScrollHorizontally() {
        // A card with a single game does not scroll
        List<ChoiceGameInfo> gameList = this.item.getGameList();
        // A null game list counts as zero games and keeps the default scrolling; only a size of
        // exactly 1 returns false.
        return (gameList != null ? gameList.size() : 0) != 1 ? super.canScrollHorizontally() : false;
    }
}
