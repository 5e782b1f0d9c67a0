/*
 * Binds friend search results into list rows showing the avatar, display name, number, last played
 * game and an add-state label. convert sets every view's text, color, typeface and visibility on
 * each bind, so a reused holder keeps nothing from a previous row. viewBinding inflates each row
 * without attaching it to the parent.
 */
package com.meta.box.ui.im.friendsearch;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.ui.handlers.CommonUtils;

import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.im.FriendSearchInfo;
import com.meta.box.databinding.AdapterFriendSearchBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.text.StringsKt;

import java.util.Arrays;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class FriendSearchAdapter extends BaseAdapter<FriendSearchInfo, AdapterFriendSearchBinding> implements LoadMoreModule {
    private final RequestManager glide;

    public FriendSearchAdapter(RequestManager glide) {
        super(null, 1, null);
        this.glide = glide;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterFriendSearchBinding> holder, FriendSearchInfo item) {
        AdapterFriendSearchBinding binding = holder.getBinding();
        glide.load(item.getAvatar()).into(binding.ivAvatar);
        binding.tvFriendName.setText(item.getDisplayName());
        Context context = getContext();
        binding.tv233Count.setText(item.getDisplayMetaNumber());
        TextView textView = binding.tvRecentlyPlayed;
        String string = context.getString(R.string.recently_played_fromatted);
        // The one-element array becomes the varargs list, so the last played game name fills the
        // single slot in the localized template.
        String format = String.format(string, Arrays.copyOf(new Object[]{item.getLastPlayGameName()}, 1));
        textView.setText(format);
        AppCompatTextView tvState = binding.tvState;
        // The state label is hidden when the result is the current user, so no add label appears
        // on one's own row.
        CommonUtils.setVisibleAnimatedDefault(tvState, !item.isSelf(), false, 2);
        // The bothFriend flag drives the label's text, color and typeface together: mutual friends
        // get the added text, the faded color and normal weight, and everyone else gets the add
        // text in full color and bold.
        binding.tvState.setText(getContext().getText(item.getBothFriend() ? R.string.friend_added : R.string.friend_add));
        binding.tvState.setTextColor(ContextCompat.getColor(getContext(), item.getBothFriend() ? R.color.color_050A1C_80 : R.color.color_050A1C));
        binding.tvState.setTypeface(item.getBothFriend() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        AppCompatTextView tvRecentlyPlayed = binding.tvRecentlyPlayed;
        String lastPlayGameName = item.getLastPlayGameName();
        // true ^ negates the test, so the recently played line shows only for a non-null,
        // non-blank name: "  " hides it while "Chess" shows it. Its text is set above whatever
        // this check decides.
        CommonUtils.setVisibleAnimatedDefault(tvRecentlyPlayed, true ^ (lastPlayGameName == null || StringsKt.isBlank(lastPlayGameName)), false, 2);
    }

    @Override
    public AdapterFriendSearchBinding viewBinding(ViewGroup parent, int viewType) {
        return AdapterFriendSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
