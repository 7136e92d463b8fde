/*
 * Gives typed access to a small item layout whose root is a ConstraintLayout holding three titled
 * text views. Inflation produces the view tree, and bind casts the root, looks up the three text
 * views by id and either builds an immutable binding or throws with the name of the first id it
 * could not find. The content field and the root field point to one and the same view.
 */
package com.talnovex.component_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.component_work.R;

public final class WorkItemSpotCheckAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object that getRoot returns, because bind assigns the root view itself here
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout itemContentCl;

  @NonNull
  public final TextView itemTitle01Tv;

  @NonNull
  public final TextView itemTitle02Tv;

  @NonNull
  public final TextView itemTitle03Tv;

  /**
   * Private, so every instance comes from bind with all three text views already checked for null.
   */
  private WorkItemSpotCheckAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContentCl, @NonNull TextView itemTitle01Tv,
      @NonNull TextView itemTitle02Tv, @NonNull TextView itemTitle03Tv) {
    this.rootView = rootView;
    this.itemContentCl = itemContentCl;
    this.itemTitle01Tv = itemTitle01Tv;
    this.itemTitle02Tv = itemTitle02Tv;
    this.itemTitle03Tv = itemTitle03Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemSpotCheckAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemSpotCheckAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.work_item_spot_check_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemSpotCheckAdapterLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // No lookup happens here. The root is cast directly, so a root that is not a
      // ConstraintLayout throws a ClassCastException before any id is checked.
      ConstraintLayout itemContentCl = (ConstraintLayout) rootView;

      // Checked in the order 01, 02, 03. If item_title02_tv is absent, the block exits with id set
      // to it and item_title03_tv is never looked up.
      id = R.id.item_title01_tv;
      TextView itemTitle01Tv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle01Tv == null) {
        break missingId;
      }

      id = R.id.item_title02_tv;
      TextView itemTitle02Tv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle02Tv == null) {
        break missingId;
      }

      id = R.id.item_title03_tv;
      TextView itemTitle03Tv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle03Tv == null) {
        break missingId;
      }

      return new WorkItemSpotCheckAdapterLayoutBinding((ConstraintLayout) rootView, itemContentCl,
          itemTitle01Tv, itemTitle02Tv, itemTitle03Tv);
    }
    // Only reached after a break, so id always holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
