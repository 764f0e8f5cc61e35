/*
 * Wraps the activity_vpn_profile layout in an object whose final fields hold the root
 * ConstraintLayout and each required child view, so callers reach views through fields instead of
 * repeated id lookups. Control runs from either inflate overload into bind, which casts the root,
 * looks up every required child by id beneath it and passes them all to the private constructor.
 * If any lookup returns null, bind stops at that id and throws a NullPointerException naming it,
 * so a binding object exists only when every field is filled. No field changes after construction.
 */
package com.nortaza.rafalemaxtvtvboxapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortaza.rafalemaxtvtvboxapp.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * Holds one reference per required view of the layout; instances come only from bind, called
 * directly or through inflate.
 */
public final class ActivityVpnProfileBinding {
  /**
   * Backing field for getRoot; it and clRoot hold the same object, because bind passes the root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind stores the root view itself here, so clRoot is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout containerLoading;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivAddNewProfile;

  @NonNull
  public final ImageView ivAddProfile;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAddNewProfile;

  @NonNull
  public final LinearLayout llAddProfile;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RelativeLayout rlBottomMessage;

  @NonNull
  public final DpadRecyclerView rvVpnProfiles;

  @NonNull
  public final TextView tvAddNewProfile;

  @NonNull
  public final TextView tvAddProfile;

  @NonNull
  public final TextView tvListOptions;

  @NonNull
  public final TextView tvLoadingCategories;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, and bind does not cast it, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View viewDialogShadow;

  /**
   * Private so that every instance passes through bind's null checks; the constructor only stores
   * its arguments and checks nothing itself.
   */
  private ActivityVpnProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout containerLoading,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivAddNewProfile, @NonNull ImageView ivAddProfile, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llAddNewProfile, @NonNull LinearLayout llAddProfile,
      @NonNull ProgressBar pbLoader, @NonNull RelativeLayout rlBottomMessage,
      @NonNull DpadRecyclerView rvVpnProfiles, @NonNull TextView tvAddNewProfile,
      @NonNull TextView tvAddProfile, @NonNull TextView tvListOptions,
      @NonNull TextView tvLoadingCategories, @NonNull TextView tvNoRecordFound,
      @NonNull TextView tvTitle, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerLoading = containerLoading;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivAddNewProfile = ivAddNewProfile;
    this.ivAddProfile = ivAddProfile;
    this.ivLogo = ivLogo;
    this.llAddNewProfile = llAddNewProfile;
    this.llAddProfile = llAddProfile;
    this.pbLoader = pbLoader;
    this.rlBottomMessage = rlBottomMessage;
    this.rvVpnProfiles = rvVpnProfiles;
    this.tvAddNewProfile = tvAddNewProfile;
    this.tvAddProfile = tvAddProfile;
    this.tvListOptions = tvListOptions;
    this.tvLoadingCategories = tvLoadingCategories;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvTitle = tvTitle;
    this.viewDialogShadow = viewDialogShadow;
  }

  /**
   * Returns the outermost view of the layout, the same view that was passed to bind or produced by
   * inflate.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no LayoutParams from a
   * container; delegates to the three-argument overload.
   */
  @NonNull
  public static ActivityVpnProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null, or
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityVpnProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater build LayoutParams that suit
    // the parent without adding the view; attaching by hand below means bind always receives the
    // layout's own root, not the parent that inflate would return when it attaches.
    View root = inflater.inflate(R.layout.activity_vpn_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated view; rootView must be a ConstraintLayout or the
   * cast throws ClassCastException, and children are searched by id in a fixed order, so the first
   * absent one ends the search.
   */
  @NonNull
  public static ActivityVpnProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each successful lookup falls through to the next; a null result breaks past the return to
    // the exception code at the end of the method.
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      // The id is assigned before each lookup, so it always names the view being checked when a
      // break happens.
      id = R.id.container_loading;
      LinearLayout containerLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_add_new_profile;
      ImageView ivAddNewProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddNewProfile == null) {
        break missingId;
      }

      id = R.id.iv_add_profile;
      ImageView ivAddProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddProfile == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_add_new_profile;
      LinearLayout llAddNewProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddNewProfile == null) {
        break missingId;
      }

      id = R.id.ll_add_profile;
      LinearLayout llAddProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddProfile == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rl_bottom_message;
      RelativeLayout rlBottomMessage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMessage == null) {
        break missingId;
      }

      id = R.id.rv_vpn_profiles;
      DpadRecyclerView rvVpnProfiles = (DpadRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVpnProfiles == null) {
        break missingId;
      }

      id = R.id.tv_add_new_profile;
      TextView tvAddNewProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewProfile == null) {
        break missingId;
      }

      id = R.id.tv_add_profile;
      TextView tvAddProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddProfile == null) {
        break missingId;
      }

      id = R.id.tv_list_options;
      TextView tvListOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListOptions == null) {
        break missingId;
      }

      id = R.id.tv_loading_categories;
      TextView tvLoadingCategories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingCategories == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDialogShadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // Casts rootView again for the private root field; it is the object already stored in
      // clRoot.
      return new ActivityVpnProfileBinding((ConstraintLayout) rootView, clRoot, containerLoading,
          guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, ivAddNewProfile,
          ivAddProfile, ivLogo, llAddNewProfile, llAddProfile, pbLoader, rlBottomMessage,
          rvVpnProfiles, tvAddNewProfile, tvAddProfile, tvListOptions, tvLoadingCategories,
          tvNoRecordFound, tvTitle, viewDialogShadow);
    }
    // Reached only through a break. Example: if guideline_left is absent, the checks for
    // container_loading and guideline_bottom pass, id is R.id.guideline_left, getResourceName
    // gives a name of the form package:id/guideline_left, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
