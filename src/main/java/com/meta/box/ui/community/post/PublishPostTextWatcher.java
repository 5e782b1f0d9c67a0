/*
 * Forwards every text change in the watched field to PublishPostFragment.updateSendViewStatus, so
 * the fragment re-evaluates its send view after each edit. The before and after callbacks do
 * nothing.
 */
package com.meta.box.ui.community.post;

import android.text.Editable;
import android.text.TextWatcher;

public final class PublishPostTextWatcher implements TextWatcher {
    public final PublishPostFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public PublishPostTextWatcher(PublishPostFragment publishPostFragment) {
        this.fragment = publishPostFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.fragment.updateSendViewStatus();
    }
}
