/*
 * Wraps the advertise_pop_up_new layout, exposing its root RelativeLayout and its required child
 * views as final fields. Control flows from inflate to bind, which checks each child by id in a
 * fixed order and either builds the binding from all of them or throws a NullPointerException
 * naming the first one not found. The root is reachable twice, through getRoot and through
 * parentContainer.
 */
package com.nortaza.rafalemaxtvtvboxapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortaza.rafalemaxtvtvboxapp.R;

public final class AdvertisePopUpNewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup indicatorGroup;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout llCross;

  /**
   * Not looked up by id: bind stores the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final ImageView sliderImageView1;

  @NonNull
  public final TextView tvMessage;

  private AdvertisePopUpNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup indicatorGroup, @NonNull ImageView ivCross, @NonNull LinearLayout llCross,
      @NonNull RelativeLayout parentContainer, @NonNull ImageView sliderImageView1,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.indicatorGroup = indicatorGroup;
    this.ivCross = ivCross;
    this.llCross = llCross;
    this.parentContainer = parentContainer;
    this.sliderImageView1 = sliderImageView1;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisePopUpNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater is always told not to
   * attach, so bind receives the layout root.
   */
  @NonNull
  public static AdvertisePopUpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advertise_pop_up_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisePopUpNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that it still names the failing id after a break.
    int id;
    missingId: {
      id = R.id.indicator_group;
      RadioGroup indicatorGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ll_cross;
      LinearLayout llCross = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCross == null) {
        break missingId;
      }

      // This cast sits between the lookups without a null check, so a root that is not a
      // RelativeLayout throws ClassCastException after indicator_group, iv_cross and ll_cross have
      // already been found.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

      id = R.id.sliderImageView1;
      ImageView sliderImageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sliderImageView1 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new AdvertisePopUpNewBinding((RelativeLayout) rootView, indicatorGroup, ivCross,
          llCross, parentContainer, sliderImageView1, tvMessage);
    }
    // Example: if sliderImageView1 is absent, the first three lookups pass, id ends as
    // R.id.sliderImageView1, and its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
