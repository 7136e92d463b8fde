/*
 * Binds a custom tab layout whose root is a BLFrameLayout containing one title TextView. Bind
 * casts the root, looks up the title by id and either builds the binding or throws naming the
 * missing id.
 */
package com.talnovex.component_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.talnovex.component_work.R;

public final class WorkTablayoutCustomTxtLayoutBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  /**
   * The same object as the root returned by getRoot, because bind assigns the cast root view here.
   */
  @NonNull
  public final BLFrameLayout itemTabRootFl;

  @NonNull
  public final TextView itemTabTitleTv;

  /**
   * Private, so the title view is always one that bind has already checked for null.
   */
  private WorkTablayoutCustomTxtLayoutBinding(@NonNull BLFrameLayout rootView,
      @NonNull BLFrameLayout itemTabRootFl, @NonNull TextView itemTabTitleTv) {
    this.rootView = rootView;
    this.itemTabRootFl = itemTabRootFl;
    this.itemTabTitleTv = itemTabTitleTv;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkTablayoutCustomTxtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkTablayoutCustomTxtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.work_tablayout_custom_txt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkTablayoutCustomTxtLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // A root that is not a BLFrameLayout throws a ClassCastException here, before the title
      // lookup runs.
      BLFrameLayout itemTabRootFl = (BLFrameLayout) rootView;

      // This is the only lookup, so any break reports item_tab_title_tv.
      id = R.id.item_tab_title_tv;
      TextView itemTabTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTabTitleTv == null) {
        break missingId;
      }

      return new WorkTablayoutCustomTxtLayoutBinding((BLFrameLayout) rootView, itemTabRootFl,
          itemTabTitleTv);
    }
    // Resolves the missing id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
