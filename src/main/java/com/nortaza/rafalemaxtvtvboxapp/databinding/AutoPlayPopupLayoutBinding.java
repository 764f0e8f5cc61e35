/*
 * Wraps the auto_play_popup_layout layout in an object whose final fields hold the root
 * RelativeLayout and the required views beneath it, including a nested RelativeLayout found by id.
 * Either inflate overload leads to bind, which looks each view up by id in a fixed order, tracking
 * the current id so that the first absent view can be named in a NullPointerException. Only a
 * fully found set reaches the private constructor, so every field of a returned binding is set.
 * The fields are final and are assigned once.
 */
package com.nortaza.rafalemaxtvtvboxapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortaza.rafalemaxtvtvboxapp.R;

/**
 * Instances come only from bind, so no field is ever left unset.
 */
public final class AutoPlayPopupLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelAutoplay;

  @NonNull
  public final ImageView ivNextEpisode;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final LinearLayout llAutoPlayNextEpisode;

  @NonNull
  public final LinearLayout llPlayButtonMainLayout;

  @NonNull
  public final LinearLayout llSeasonButtonMainLayout;

  /**
   * Found by id beneath the root, so unlike the root field it is a nested RelativeLayout and a
   * separate object.
   */
  @NonNull
  public final RelativeLayout rlNextEpisode;

  @NonNull
  public final TextView tvAutoplayNextEpisodeButton;

  @NonNull
  public final TextView tvSecondsLeft;

  /**
   * Private so that construction always goes through bind's null checks; it stores its arguments
   * without checking them.
   */
  private AutoPlayPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelAutoplay, @NonNull ImageView ivNextEpisode,
      @NonNull ImageView ivPlayIcon, @NonNull LinearLayout llAutoPlayNextEpisode,
      @NonNull LinearLayout llPlayButtonMainLayout, @NonNull LinearLayout llSeasonButtonMainLayout,
      @NonNull RelativeLayout rlNextEpisode, @NonNull TextView tvAutoplayNextEpisodeButton,
      @NonNull TextView tvSecondsLeft) {
    this.rootView = rootView;
    this.cancelAutoplay = cancelAutoplay;
    this.ivNextEpisode = ivNextEpisode;
    this.ivPlayIcon = ivPlayIcon;
    this.llAutoPlayNextEpisode = llAutoPlayNextEpisode;
    this.llPlayButtonMainLayout = llPlayButtonMainLayout;
    this.llSeasonButtonMainLayout = llSeasonButtonMainLayout;
    this.rlNextEpisode = rlNextEpisode;
    this.tvAutoplayNextEpisodeButton = tvAutoplayNextEpisodeButton;
    this.tvSecondsLeft = tvSecondsLeft;
  }

  /**
   * Returns the outermost view, the one handed to bind or produced by inflate.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPlayPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind gets the layout root, not the parent; with attachToParent
   * true, a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static AutoPlayPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_play_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; that cast happens only once all lookups succeed, so a
   * missing view is reported before a wrong root type.
   */
  @NonNull
  public static AutoPlayPopupLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and identifies the
    // missing view.
    int id;
    missingId: {
      // Each id is set before its lookup, so when a lookup returns null, id names that view.
      id = R.id.cancel_autoplay;
      TextView cancelAutoplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelAutoplay == null) {
        break missingId;
      }

      id = R.id.iv_next_episode;
      ImageView ivNextEpisode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNextEpisode == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ll_auto_play_next_episode;
      LinearLayout llAutoPlayNextEpisode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAutoPlayNextEpisode == null) {
        break missingId;
      }

      id = R.id.ll_play_button_main_layout;
      LinearLayout llPlayButtonMainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPlayButtonMainLayout == null) {
        break missingId;
      }

      id = R.id.ll_season_button_main_layout;
      LinearLayout llSeasonButtonMainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSeasonButtonMainLayout == null) {
        break missingId;
      }

      id = R.id.rl_next_episode;
      RelativeLayout rlNextEpisode = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNextEpisode == null) {
        break missingId;
      }

      id = R.id.tv_autoplay_next_episode_button;
      TextView tvAutoplayNextEpisodeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAutoplayNextEpisodeButton == null) {
        break missingId;
      }

      id = R.id.tv_seconds_left;
      TextView tvSecondsLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsLeft == null) {
        break missingId;
      }

      // The casts and the constructor call run only after every lookup above has returned a view.
      return new AutoPlayPopupLayoutBinding((RelativeLayout) rootView, cancelAutoplay, ivNextEpisode,
          ivPlayIcon, llAutoPlayNextEpisode, llPlayButtonMainLayout, llSeasonButtonMainLayout,
          rlNextEpisode, tvAutoplayNextEpisodeButton, tvSecondsLeft);
    }
    // Example: with tv_seconds_left absent, the eight lookups before it succeed, the block breaks
    // with id equal to R.id.tv_seconds_left, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
