/*
 * Binds the loading skeleton layout: a FrameLayout root holding a Lottie animation view with id
 * lottie_anim_view. inflate builds the layout and passes its root to bind. bind returns the
 * binding once that view is found below the root, or throws a NullPointerException naming the id.
 */
package com.talnovex.component_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talnovex.component_ui.R;

public final class UiLayoutLoadingSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This class never sets or starts an animation on the view, so playback is left entirely to
   * callers.
   */
  @NonNull
  public final LottieAnimationView lottieAnimView;

  private UiLayoutLoadingSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieAnimView) {
    this.rootView = rootView;
    this.lottieAnimView = lottieAnimView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view joins parent only through the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_layout_loading_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutLoadingSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As the only lookup, a failure here is the single way out of the block, so the error always
      // names lottie_anim_view.
      id = R.id.lottie_anim_view;
      LottieAnimationView lottieAnimView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; another root type throws ClassCastException rather than
      // the missing-view error.
      return new UiLayoutLoadingSkeletonBinding((FrameLayout) rootView, lottieAnimView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
