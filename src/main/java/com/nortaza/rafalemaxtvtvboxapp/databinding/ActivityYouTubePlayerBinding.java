/*
 * Wraps the activity_you_tube_player layout, holding its root RelativeLayout and a required
 * YouTubePlayerView; inflate leads to bind, which finds the player view by id and builds the
 * binding only when that view is present.
 */
package com.nortaza.rafalemaxtvtvboxapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.nortaza.rafalemaxtvtvboxapp.R;

public final class ActivityYouTubePlayerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityYouTubePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouTubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouTubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams; attachment happens below when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_you_tube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouTubePlayerBinding bind(@NonNull View rootView) {
    int id = R.id.youtube_player_view;
    YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
    // If the player view is absent, binding ends with a NullPointerException whose message carries
    // the resource name of youtube_player_view.
    if (youtubePlayerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout's top view to be a RelativeLayout; any other type throws
    // ClassCastException here.
    return new ActivityYouTubePlayerBinding((RelativeLayout) rootView, youtubePlayerView);
  }
}
