/*
 * Gives typed access to a list-item layout rooted in a ConstraintLayout with a Guideline and four
 * text views. It looks them up by the same ids, in the same order, as
 * WorkItemMySpotCheckAdapterLayoutBinding, but inflates its own layout resource. Both inflate
 * overloads end in bind, which returns a holder of final fields or throws naming the first missing
 * child.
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

public final class WorkItemMySpotCheckPushAdapterLayoutBinding implements ViewBinding {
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

  private WorkItemMySpotCheckPushAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static WorkItemMySpotCheckPushAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the view is returned detached and its root
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemMySpotCheckPushAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so that root is the inflated item view. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.work_item_my_spot_check_push_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemMySpotCheckPushAdapterLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Every failed lookup breaks out of this labelled block with id already set to that child's
    // id, so the throw below names it. A successful pass returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.guide_v1;
      Guideline guideV1 = ViewBindings.findChildViewById(rootView, id);
      if (guideV1 == null) {
        break missingId;
      }

      // There is no lookup for itemContentCl: it is the root cast to ConstraintLayout, so it
      // always equals getRoot(), and a root of any other type throws ClassCastException.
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

      return new WorkItemMySpotCheckPushAdapterLayoutBinding((ConstraintLayout) rootView, guideV1,
          itemContentCl, itemDeviceNoTv, itemTitle01Tv, itemTitle02Tv, itemTitle03Tv);
    }
    // getResourceName expands the numeric id into package:id/entry form for the message. For
    // example, a missing guideline yields a name ending in :id/guide_v1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
