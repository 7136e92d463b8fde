/*
 * Gives typed access to a list-item layout rooted in a LinearLayout with twelve child views: an
 * image view, a ConstraintLayout, two ClearEditText inputs and eight text views. Both inflate
 * overloads inflate the layout detached and pass it to bind. bind must find all twelve views by id
 * before it builds the holder of final fields. The first view it cannot find aborts the call with
 * a NullPointerException naming that id.
 */
package com.talnovex.component_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.common.weight.ClearEditText;
import com.talnovex.component_work.R;

public final class WorkItemMyWorkOrderFinishAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemArrowIv;

  /**
   * This container is a child found by id, not the root, so unlike getRoot() it can be missing and
   * make bind fail.
   */
  @NonNull
  public final ConstraintLayout itemContentCl;

  @NonNull
  public final TextView itemPushTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final TextView itemWorkCheckResultKeyTv;

  @NonNull
  public final ClearEditText itemWorkCheckResultValueEt;

  @NonNull
  public final TextView itemWorkDescKeyTv;

  @NonNull
  public final TextView itemWorkDescValueTv;

  @NonNull
  public final TextView itemWorkPartDescKeyTv;

  @NonNull
  public final AppCompatTextView itemWorkPartDescValueTv;

  @NonNull
  public final TextView itemWorkRepairKeyTv;

  @NonNull
  public final ClearEditText itemWorkRepairValueEt;

  private WorkItemMyWorkOrderFinishAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemArrowIv, @NonNull ConstraintLayout itemContentCl,
      @NonNull TextView itemPushTv, @NonNull TextView itemTitleTv,
      @NonNull TextView itemWorkCheckResultKeyTv, @NonNull ClearEditText itemWorkCheckResultValueEt,
      @NonNull TextView itemWorkDescKeyTv, @NonNull TextView itemWorkDescValueTv,
      @NonNull TextView itemWorkPartDescKeyTv, @NonNull AppCompatTextView itemWorkPartDescValueTv,
      @NonNull TextView itemWorkRepairKeyTv, @NonNull ClearEditText itemWorkRepairValueEt) {
    this.rootView = rootView;
    this.itemArrowIv = itemArrowIv;
    this.itemContentCl = itemContentCl;
    this.itemPushTv = itemPushTv;
    this.itemTitleTv = itemTitleTv;
    this.itemWorkCheckResultKeyTv = itemWorkCheckResultKeyTv;
    this.itemWorkCheckResultValueEt = itemWorkCheckResultValueEt;
    this.itemWorkDescKeyTv = itemWorkDescKeyTv;
    this.itemWorkDescValueTv = itemWorkDescValueTv;
    this.itemWorkPartDescKeyTv = itemWorkPartDescKeyTv;
    this.itemWorkPartDescValueTv = itemWorkPartDescValueTv;
    this.itemWorkRepairKeyTv = itemWorkRepairKeyTv;
    this.itemWorkRepairValueEt = itemWorkRepairValueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemMyWorkOrderFinishAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned view is detached and its root
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemMyWorkOrderFinishAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the item view that bind expects rather than
    // the parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.work_item_my_work_order_finish_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemMyWorkOrderFinishAdapterLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching and breaks out on null. The throw after this block
    // therefore runs only on failure and reports the first missing view in the order listed here.
    missingId: {
      id = R.id.item_arrow_iv;
      AppCompatImageView itemArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (itemArrowIv == null) {
        break missingId;
      }

      id = R.id.item_content_cl;
      // itemContentCl is searched for like any other child, so it is a separate view from the
      // LinearLayout root. A layout without item_content_cl fails at this step.
      ConstraintLayout itemContentCl = ViewBindings.findChildViewById(rootView, id);
      if (itemContentCl == null) {
        break missingId;
      }

      id = R.id.item_push_tv;
      TextView itemPushTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPushTv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.item_work_check_result_key_tv;
      TextView itemWorkCheckResultKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkCheckResultKeyTv == null) {
        break missingId;
      }

      id = R.id.item_work_check_result_value_et;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException at this assignment rather than with the missing-view exception.
      ClearEditText itemWorkCheckResultValueEt = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkCheckResultValueEt == null) {
        break missingId;
      }

      id = R.id.item_work_desc_key_tv;
      TextView itemWorkDescKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkDescKeyTv == null) {
        break missingId;
      }

      id = R.id.item_work_desc_value_tv;
      TextView itemWorkDescValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkDescValueTv == null) {
        break missingId;
      }

      id = R.id.item_work_part_desc_key_tv;
      TextView itemWorkPartDescKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkPartDescKeyTv == null) {
        break missingId;
      }

      id = R.id.item_work_part_desc_value_tv;
      // Declared as AppCompatTextView rather than TextView, so the view behind this id must be an
      // AppCompatTextView or a subclass, or this assignment throws ClassCastException.
      AppCompatTextView itemWorkPartDescValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkPartDescValueTv == null) {
        break missingId;
      }

      id = R.id.item_work_repair_key_tv;
      TextView itemWorkRepairKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkRepairKeyTv == null) {
        break missingId;
      }

      id = R.id.item_work_repair_value_et;
      ClearEditText itemWorkRepairValueEt = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkRepairValueEt == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups succeed. A root that is not a
      // LinearLayout therefore surfaces as ClassCastException only once every child has been
      // found.
      return new WorkItemMyWorkOrderFinishAdapterLayoutBinding((LinearLayout) rootView, itemArrowIv,
          itemContentCl, itemPushTv, itemTitleTv, itemWorkCheckResultKeyTv,
          itemWorkCheckResultValueEt, itemWorkDescKeyTv, itemWorkDescValueTv, itemWorkPartDescKeyTv,
          itemWorkPartDescValueTv, itemWorkRepairKeyTv, itemWorkRepairValueEt);
    }
    // If both edit texts were missing, lookup order means item_work_check_result_value_et is
    // reported and item_work_repair_value_et never is. Fixing the first absence can then expose
    // the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
