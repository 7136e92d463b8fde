/*
 * Binding for the splash layout, which exposes only its FrameLayout root and no child views, so
 * bind has nothing to look up.
 */
package com.talnovex.mro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnovex.mro.R;

public final class AppActivitySplashLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AppActivitySplashLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_splash_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating with attach off, so attachToParent true requires
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySplashLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException that names rootView. A non-null root that is
    // not a FrameLayout fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppActivitySplashLayoutBinding((FrameLayout) rootView);
  }
}
