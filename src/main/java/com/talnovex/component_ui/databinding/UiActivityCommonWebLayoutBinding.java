/*
 * Binds the web page screen under a LinearLayout root: an action bar with back and right
 * icon-and-text slots, a title, the bar's ConstraintLayout, and a FrameLayout container. inflate
 * creates the layout and hands its root to bind. bind checks eight child ids in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first id that is absent. Callers then reach each view through the public final
 * fields.
 */
package com.talnovex.component_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.component_ui.R;

public final class UiActivityCommonWebLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBackIv;

  @NonNull
  public final LinearLayout actionbarBackRoot;

  @NonNull
  public final AppCompatTextView actionbarBackTv;

  @NonNull
  public final ImageView actionbarRightIv;

  @NonNull
  public final AppCompatTextView actionbarRightTv;

  @NonNull
  public final ConstraintLayout actionbarRl;

  @NonNull
  public final AppCompatTextView actionbarTitleTv;

  @NonNull
  public final FrameLayout webviewContain;

  /**
   * Reached only from bind, after all eight lookups found a view, so every field is set to a real
   * view.
   */
  private UiActivityCommonWebLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBackIv, @NonNull LinearLayout actionbarBackRoot,
      @NonNull AppCompatTextView actionbarBackTv, @NonNull ImageView actionbarRightIv,
      @NonNull AppCompatTextView actionbarRightTv, @NonNull ConstraintLayout actionbarRl,
      @NonNull AppCompatTextView actionbarTitleTv, @NonNull FrameLayout webviewContain) {
    this.rootView = rootView;
    this.actionbarBackIv = actionbarBackIv;
    this.actionbarBackRoot = actionbarBackRoot;
    this.actionbarBackTv = actionbarBackTv;
    this.actionbarRightIv = actionbarRightIv;
    this.actionbarRightTv = actionbarRightTv;
    this.actionbarRl = actionbarRl;
    this.actionbarTitleTv = actionbarTitleTv;
    this.webviewContain = webviewContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityCommonWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityCommonWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the manual addView below is the sole
    // attach step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_activity_common_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityCommonWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null, and id keeps that view's id for the message. For
    // example, with only webview_contain missing, seven lookups succeed, id ends as
    // webview_contain, and the exception names it.
    missingId: {
      id = R.id.actionbar_back_iv;
      ImageView actionbarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackIv == null) {
        break missingId;
      }

      id = R.id.actionbar_back_root;
      LinearLayout actionbarBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackRoot == null) {
        break missingId;
      }

      id = R.id.actionbar_back_tv;
      AppCompatTextView actionbarBackTv = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackTv == null) {
        break missingId;
      }

      id = R.id.actionbar_right_iv;
      ImageView actionbarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightIv == null) {
        break missingId;
      }

      id = R.id.actionbar_right_tv;
      AppCompatTextView actionbarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightTv == null) {
        break missingId;
      }

      id = R.id.actionbar_rl;
      // The found view is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of counting as missing.
      ConstraintLayout actionbarRl = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRl == null) {
        break missingId;
      }

      id = R.id.actionbar_title_tv;
      AppCompatTextView actionbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitleTv == null) {
        break missingId;
      }

      id = R.id.webview_contain;
      FrameLayout webviewContain = ViewBindings.findChildViewById(rootView, id);
      if (webviewContain == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a LinearLayout, matching the type getRoot
      // returns.
      return new UiActivityCommonWebLayoutBinding((LinearLayout) rootView, actionbarBackIv,
          actionbarBackRoot, actionbarBackTv, actionbarRightIv, actionbarRightTv, actionbarRl,
          actionbarTitleTv, webviewContain);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to rootView's
    // resources, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
