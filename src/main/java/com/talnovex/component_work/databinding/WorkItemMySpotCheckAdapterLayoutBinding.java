/*
 * Gives typed access to a list-item layout rooted in a ConstraintLayout that holds a Guideline and
 * four text views. The inflate overloads inflate the layout without attaching it and pass the view
 * to bind. bind resolves the children in a fixed order and returns a holder of final fields, or
 * throws naming the first child it could not find.
 */
package com.talnovex.component_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.component_work.R;

public final class WorkItemMySpotCheckAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideV1;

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

  private WorkItemMySpotCheckAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideV1, @NonNull ConstraintLayout itemContentCl,
      @NonNull TextView itemDeviceNoTv, @NonNull TextView itemTitle01Tv,
      @NonNull TextView itemTitle02Tv, @NonNull TextView itemTitle03Tv) {
    this.rootView = rootView;
    this.guideV1 = guideV1;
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
  public static WorkItemMySpotCheckAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the view comes back detached and its root layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemMySpotCheckAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the item view rather than the parent, which bind
    // requires. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.work_item_my_spot_check_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemMySpotCheckAdapterLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.guide_v1;
      // findChildViewById searches below the root and returns null when the id is absent. This
      // block turns that null into a break, so no null field is ever stored.
      Guideline guideV1 = ViewBindings.findChildViewById(rootView, id);
      if (guideV1 == null) {
        break missingId;
      }

      // itemContentCl is the root itself, so it and getRoot() are one object; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemContentCl = (ConstraintLayout) rootView;

      id = R.id.item_device_no_tv;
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

      return new WorkItemMySpotCheckAdapterLayoutBinding((ConstraintLayout) rootView, guideV1,
          itemContentCl, itemDeviceNoTv, itemTitle01Tv, itemTitle02Tv, itemTitle03Tv);
    }
    // Reached only after a break, when id names the first missing child in lookup order. A layout
    // lacking both item_title02_tv and item_title03_tv therefore reports only item_title02_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
