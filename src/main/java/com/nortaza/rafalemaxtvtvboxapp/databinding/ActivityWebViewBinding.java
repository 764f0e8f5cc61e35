/*
 * Wraps the activity_web_view layout, exposing its root ConstraintLayout and one required WebView;
 * inflate leads to bind, which finds the WebView by id and throws a NullPointerException naming
 * that id when it is absent.
 */
package com.nortaza.rafalemaxtvtvboxapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortaza.rafalemaxtvtvboxapp.R;

public final class ActivityWebViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root rather than the parent; the
    // parent, if given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs only after the WebView check, so a missing WebView is reported before a
   * root of the wrong type causes a ClassCastException.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id = R.id.webview;
    WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
    if (webview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityWebViewBinding((ConstraintLayout) rootView, webview);
  }
}
