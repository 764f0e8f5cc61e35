/*
 * Wraps the inflated guide-screen layout, keeping its root and the frame that hosts the guide
 * fragment. Both inflate overloads end in bind, which looks up the frame among the root's
 * descendants and throws if it is absent.
 */
package com.nortaza.rafalemaxtvtvboxapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortaza.rafalemaxtvtvboxapp.R;

/**
 * Binds the activity_tvguide layout. Its only required child is the EPG fragment's container.
 */
public final class ActivityTvguideBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityTvguideBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while attaching is
    // done here; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_tvguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvguideBinding bind(@NonNull View rootView) {
    // With a single lookup the failing ID is known directly, so no labeled block is needed.
    int id = R.id.fragment_container;
    FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      // The message carries the resource name (package:id/fragment_container form) rather than the
      // bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the layout's root to be a ConstraintLayout; any other root throws
    // ClassCastException here.
    return new ActivityTvguideBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
