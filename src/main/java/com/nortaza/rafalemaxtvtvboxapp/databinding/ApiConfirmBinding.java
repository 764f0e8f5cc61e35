/*
 * Wraps the api_confirm layout, whose root is a ScrollView, and exposes its required child views
 * as final fields. Control flows from inflate to bind, which checks each child in a fixed order
 * and either builds the binding with all of them or throws a NullPointerException naming the first
 * one not found.
 */
package com.nortaza.rafalemaxtvtvboxapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortaza.rafalemaxtvtvboxapp.R;

public final class ApiConfirmBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView warning;

  private ApiConfirmBinding(@NonNull ScrollView rootView, @NonNull CheckBox check,
      @NonNull ImageView icon, @NonNull TextView prompt, @NonNull TextView warning) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
    this.prompt = prompt;
    this.warning = warning;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the layout is inflated unattached and
   * added by hand so that bind receives its root.
   */
  @NonNull
  public static ApiConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.api_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ScrollView cast happens only at construction, after all lookups have succeeded; a root of
   * another type then throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ApiConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order (check, icon, prompt, warning) decides which id is reported when several
      // views are missing: the earliest one is reported.
      id = R.id.check;
      CheckBox check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new ApiConfirmBinding((ScrollView) rootView, check, icon, prompt, warning);
    }
    // Reached only by a break; id still holds the view whose lookup returned null, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
