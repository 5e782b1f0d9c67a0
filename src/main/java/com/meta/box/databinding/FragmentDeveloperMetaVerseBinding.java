/*
 * Binds the fragment_developer_meta_verse layout to seventeen typed fields: eight clickable
 * TextViews, three EditTexts, a ProgressBar and five more TextViews, under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind, which resolves the
 * ids one by one in a fixed order and hands all seventeen views to the private constructor. Lookup
 * stops at the first id that finds nothing and throws NullPointerException with that id's resource
 * name, so a binding either exists with every field set or is not created at all.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentDeveloperMetaVerseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are typed as TextView, so without a cast they offer only TextView and View
   * methods such as setText and setOnClickListener.
   */
  @NonNull
  public final TextView btnClearPlazaId;

  @NonNull
  public final TextView btnClearUeViewGameId;

  @NonNull
  public final TextView btnGotoGameDetail;

  @NonNull
  public final TextView btnReplaceLocalEngine;

  @NonNull
  public final TextView btnReplacePlazaId;

  @NonNull
  public final TextView btnReplaceUeViewGameId;

  @NonNull
  public final TextView btnStartMetaVerse;

  @NonNull
  public final TextView btnStartMetaVerseGame;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final EditText etGameId;

  @NonNull
  public final EditText etReplacePlazaId;

  @NonNull
  public final EditText etReplaceUeViewGameId;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSelectService;

  @NonNull
  public final TextView tvSelectVersion;

  @NonNull
  public final TextView updateHint;

  /**
   * Takes all seventeen views positionally; argument order must match the field list, because many
   * neighbours share the TextView type and a swapped pair would still compile.
   */
  private FragmentDeveloperMetaVerseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClearPlazaId, @NonNull TextView btnClearUeViewGameId,
      @NonNull TextView btnGotoGameDetail, @NonNull TextView btnReplaceLocalEngine,
      @NonNull TextView btnReplacePlazaId, @NonNull TextView btnReplaceUeViewGameId,
      @NonNull TextView btnStartMetaVerse, @NonNull TextView btnStartMetaVerseGame,
      @NonNull ProgressBar downloadProgress, @NonNull EditText etGameId,
      @NonNull EditText etReplacePlazaId, @NonNull EditText etReplaceUeViewGameId,
      @NonNull TextView status, @NonNull TextView tvProgress, @NonNull TextView tvSelectService,
      @NonNull TextView tvSelectVersion, @NonNull TextView updateHint) {
    this.rootView = rootView;
    this.btnClearPlazaId = btnClearPlazaId;
    this.btnClearUeViewGameId = btnClearUeViewGameId;
    this.btnGotoGameDetail = btnGotoGameDetail;
    this.btnReplaceLocalEngine = btnReplaceLocalEngine;
    this.btnReplacePlazaId = btnReplacePlazaId;
    this.btnReplaceUeViewGameId = btnReplaceUeViewGameId;
    this.btnStartMetaVerse = btnStartMetaVerse;
    this.btnStartMetaVerseGame = btnStartMetaVerseGame;
    this.downloadProgress = downloadProgress;
    this.etGameId = etGameId;
    this.etReplacePlazaId = etReplacePlazaId;
    this.etReplaceUeViewGameId = etReplaceUeViewGameId;
    this.status = status;
    this.tvProgress = tvProgress;
    this.tvSelectService = tvSelectService;
    this.tvSelectVersion = tvSelectVersion;
    this.updateHint = updateHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperMetaVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperMetaVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the parent only provides layout
    // parameters; the addView below then attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_developer_meta_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperMetaVerseBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Ids are snake_case while fields are camelCase, so btn_clear_plaza_id becomes
      // btnClearPlazaId; renaming an id in the layout changes the R constant this line uses.
      id = R.id.btn_clear_plaza_id;
      TextView btnClearPlazaId = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPlazaId == null) {
        break missingId;
      }

      id = R.id.btn_clear_ue_view_game_id;
      TextView btnClearUeViewGameId = ViewBindings.findChildViewById(rootView, id);
      if (btnClearUeViewGameId == null) {
        break missingId;
      }

      id = R.id.btn_goto_game_detail;
      TextView btnGotoGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoGameDetail == null) {
        break missingId;
      }

      id = R.id.btn_replace_local_engine;
      TextView btnReplaceLocalEngine = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceLocalEngine == null) {
        break missingId;
      }

      id = R.id.btn_replace_plaza_id;
      TextView btnReplacePlazaId = ViewBindings.findChildViewById(rootView, id);
      if (btnReplacePlazaId == null) {
        break missingId;
      }

      id = R.id.btn_replace_ue_view_game_id;
      TextView btnReplaceUeViewGameId = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceUeViewGameId == null) {
        break missingId;
      }

      id = R.id.btn_start_meta_verse;
      TextView btnStartMetaVerse = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMetaVerse == null) {
        break missingId;
      }

      id = R.id.btn_start_meta_verse_game;
      TextView btnStartMetaVerseGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMetaVerseGame == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // Typed as ProgressBar, so the generic lookup's result is cast on assignment; a view of
      // another class under this id throws ClassCastException here rather than the missing-view
      // exception.
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.et_game_id;
      EditText etGameId = ViewBindings.findChildViewById(rootView, id);
      if (etGameId == null) {
        break missingId;
      }

      id = R.id.et_replace_plaza_id;
      EditText etReplacePlazaId = ViewBindings.findChildViewById(rootView, id);
      if (etReplacePlazaId == null) {
        break missingId;
      }

      id = R.id.et_replace_ue_view_game_id;
      EditText etReplaceUeViewGameId = ViewBindings.findChildViewById(rootView, id);
      if (etReplaceUeViewGameId == null) {
        break missingId;
      }

      // This lookup runs only if the twelve before it found their views; with status and
      // tv_progress both absent, the message names status.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_select_service;
      TextView tvSelectService = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectService == null) {
        break missingId;
      }

      id = R.id.tv_select_version;
      TextView tvSelectVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVersion == null) {
        break missingId;
      }

      id = R.id.update_hint;
      TextView updateHint = ViewBindings.findChildViewById(rootView, id);
      if (updateHint == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views; the cast requires the root itself
      // to be a ConstraintLayout.
      return new FragmentDeveloperMetaVerseBinding((ConstraintLayout) rootView, btnClearPlazaId,
          btnClearUeViewGameId, btnGotoGameDetail, btnReplaceLocalEngine, btnReplacePlazaId,
          btnReplaceUeViewGameId, btnStartMetaVerse, btnStartMetaVerseGame, downloadProgress,
          etGameId, etReplacePlazaId, etReplaceUeViewGameId, status, tvProgress, tvSelectService,
          tvSelectVersion, updateHint);
    }
    // getResourceName yields a package:id/entry string, so the message ends with, for example,
    // id/update_hint when that last view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
