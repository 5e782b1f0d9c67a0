/*
 * Drives the home list of choice cards. Each card's type string is parsed into a view type that
 * picks one of six item providers, and list updates are diffed card by card. The constructor hands
 * every provider the same Glide request manager and the same click and show listeners, so all
 * providers report events through these shared callbacks.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.ui.base.BaseProviderMultiDiffAdapter;

import java.util.List;

import kotlin.Unit;

import com.chad.library.adapter.base.module.LoadMoreModule;

import choicecard.BannerCardItemProvider;
import choicecard.BigCardItemProvider;
import choicecard.SmallCardItemProvider;
import choicecard.StackCardItemProvider;
import choicecard.TwoColumnCardItemProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceHomeAdapter extends BaseProviderMultiDiffAdapter implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);

    /**
     * Cards match by id alone. A matched card is rebound only when its id, type, name, game count
     * or a shown field of any game changes; changes to other game fields alone do not refresh the
     * card.
     */
    private static final DiffUtil.ItemCallback<ChoiceCardInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<ChoiceCardInfo>() {
        @Override
        public boolean areContentsTheSame(ChoiceCardInfo oldItem, ChoiceCardInfo newItem) {
            boolean sameCard = oldItem.getCardId() == newItem.getCardId()
                    && Intrinsics.areEqual(oldItem.getCardType(), newItem.getCardType())
                    && Intrinsics.areEqual(oldItem.getCardName(), newItem.getCardName());
            List<ChoiceGameInfo> oldGameList = oldItem.getGameList();
            // Sizes are boxed, so a null list (null) differs from an empty list (0), while two
            // null lists count as equal.
            Integer oldSize = oldGameList != null ? Integer.valueOf(oldGameList.size()) : null;
            List<ChoiceGameInfo> newGameList = newItem.getGameList();
            boolean sameGames = Intrinsics.areEqual(oldSize, newGameList != null ? Integer.valueOf(newGameList.size()) : null);
            List<ChoiceGameInfo> gameList = oldItem.getGameList();
            int size = gameList != null ? gameList.size() : 0;
            // Compare the displayed fields of every game in the card
            if (sameGames && size > 0) {
                // Example: the old and new cards each hold three games and only the second title
                // differs; the loop stops at i = 1 with sameGames false, so the card is redrawn.
                for (int i = 0; i < size; i++) {
                    List<ChoiceGameInfo> oldGames = oldItem.getGameList();
                    ChoiceGameInfo oldGame = oldGames != null ? oldGames.get(i) : null;
                    List<ChoiceGameInfo> newGames = newItem.getGameList();
                    ChoiceGameInfo newGame = newGames != null ? newGames.get(i) : null;
                    if (!Intrinsics.areEqual(oldGame != null ? oldGame.getTitle() : null, newGame != null ? newGame.getTitle() : null)
                            || !Intrinsics.areEqual(oldGame != null ? oldGame.getImageUrl() : null,
                            newGame != null ? newGame.getImageUrl() : null)
                            || !Intrinsics.areEqual(oldGame != null ? oldGame.getDescription() : null,
                            newGame != null ? newGame.getDescription() : null)
                            || !Intrinsics.areEqual(oldGame != null ? oldGame.getIconUrl() : null,
                            newGame != null ? newGame.getIconUrl() : null)
                            || !Intrinsics.areEqual(oldGame != null ? oldGame.getRouter() : null,
                            newGame != null ? newGame.getRouter() : null)) {
                        sameGames = false;
                        break;
                    }
                }
            }
            return sameCard && sameGames;
        }

        @Override
        public boolean areItemsTheSame(ChoiceCardInfo oldItem, ChoiceCardInfo newItem) {
            // A card that keeps its id is the same item even if its type changes, so DiffUtil
            // reports a content change rather than a removal and an insertion.
            return oldItem.getCardId() == newItem.getCardId();
        }
    };
    private final RequestManager glide;
    private Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> itemClickListener;
    private Function2<? super ChoiceGameInfo, ? super Integer, Unit> itemShowListener;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Default-argument entry point. Bit 2 of mask sets the click listener to null and bit 4 sets
     * the show listener to null, so mask 6 builds the adapter with neither listener. Bit 1 is not
     * checked, so glide is always passed through.
     */
    public ChoiceHomeAdapter(RequestManager glide, Function3 itemClickListener, Function2 itemShowListener, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(glide, (mask & 2) != 0 ? null : itemClickListener, (mask & 4) != 0 ? null : itemShowListener);
    }

    /** Without a show listener, as the Kotlin default of itemShowListener gives. */
    public ChoiceHomeAdapter(RequestManager glide, Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> itemClickListener) {
        this(glide, itemClickListener, null);
    }

    @Override
    public int getItemType(List data, int position) {
        // The card type must be a decimal integer that matches some provider's getItemViewType,
        // for example "6" for the four-grid provider; any other string makes Integer.parseInt
        // throw NumberFormatException.
        return Integer.parseInt(((ChoiceCardInfo) data.get(position)).getCardType());
    }

    public ChoiceHomeAdapter(RequestManager glide, Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> itemClickListener, Function2<? super ChoiceGameInfo, ? super Integer, Unit> itemShowListener) {
        super(DIFF_CALLBACK);
        this.glide = glide;
        this.itemClickListener = itemClickListener;
        this.itemShowListener = itemShowListener;
        // Six providers, one for each supported card type, and each gets the same glide and
        // listener references.
        addItemProvider(new BigCardItemProvider(glide, itemClickListener, itemShowListener));
        addItemProvider(new SmallCardItemProvider(glide, this.itemClickListener, this.itemShowListener));
        addItemProvider(new BannerCardItemProvider(glide, this.itemClickListener, this.itemShowListener));
        addItemProvider(new StackCardItemProvider(glide, this.itemClickListener, this.itemShowListener));
        addItemProvider(new TwoColumnCardItemProvider(glide, this.itemClickListener, this.itemShowListener));
        addItemProvider(new FourGridCardItemProvider(glide, this.itemClickListener, this.itemShowListener));
    }
}
