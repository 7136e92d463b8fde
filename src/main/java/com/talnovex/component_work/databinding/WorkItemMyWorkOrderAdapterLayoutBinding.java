/*
 * Gives typed access to a list-item layout rooted in a ConstraintLayout that holds four text
 * views. Both inflate overloads inflate the layout detached and then call bind. bind resolves the
 * views by id in a fixed order and returns a holder of final fields, or throws naming the first
 * view it could not find.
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

public final class WorkItemMyWorkOrderAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContentCl;

  @NonNull
  public final TextView itemDeviceNoTv;

  @NonNull
  public final TextView itemTitle01Tv;

  @NonNull
  public final TextView itemTitle02Tv;

  @NonNull
  public final TextView itemTitle03Tv;

  private WorkItemMyWorkOrderAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContentCl, @NonNull TextView itemDeviceNoTv,
      @NonNull TextView itemTitle01Tv, @NonNull TextView itemTitle02Tv,
      @NonNull TextView itemTitle03Tv) {
    this.rootView = rootView;
    this.itemContentCl = itemContentCl;
    this.itemDeviceNoTv = itemDeviceNoTv;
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
  public static WorkItemMyWorkOrderAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller receives a detached view whose root layout_
    // attributes were not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemMyWorkOrderAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent instead of the item view, so
    // attach is always false here and is done by hand. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.work_item_my_work_order_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemMyWorkOrderAdapterLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This step cannot break: itemContentCl is the root itself and equals getRoot(). A root that
      // is not a ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout itemContentCl = (ConstraintLayout) rootView;

      id = R.id.item_device_no_tv;
      // Returns null when no view under the root has this id. The break then skips to the throw
      // with id still naming item_device_no_tv.
      TextView itemDeviceNoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceNoTv == null) {
        break missingId;
      }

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

      return new WorkItemMyWorkOrderAdapterLayoutBinding((ConstraintLayout) rootView, itemContentCl,
          itemDeviceNoTv, itemTitle01Tv, itemTitle02Tv, itemTitle03Tv);
    }
    // With item_title01_tv absent, the message reads "Missing required view with ID: " followed by
    // the full name ending in :id/item_title01_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
