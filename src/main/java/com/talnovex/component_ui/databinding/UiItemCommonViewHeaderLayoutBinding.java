/*
 * Binds the list header layout, whose root is itself a TextView. inflate builds the layout and
 * passes its root to bind. bind casts that root and stores it both as the root and as headerView,
 * with no child lookups.
 */
package com.talnovex.component_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnovex.component_ui.R;

public final class UiItemCommonViewHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerView;

  private UiItemCommonViewHeaderLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemCommonViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemCommonViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_item_common_view_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemCommonViewHeaderLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the header view, so no lookup is needed; headerView and getRoot return the same
    // object, and setting text on one shows on the other.
    TextView headerView = (TextView) rootView;

    return new UiItemCommonViewHeaderLayoutBinding((TextView) rootView, headerView);
  }
}
