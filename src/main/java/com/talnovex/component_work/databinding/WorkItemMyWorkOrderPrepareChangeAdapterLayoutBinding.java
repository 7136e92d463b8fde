/*
 * Wraps one inflated item layout whose root is a LinearLayout and gives typed access to its eleven
 * child views. Either the inflate methods or a direct call to bind produce an instance. Inflation
 * creates the view tree, and bind then looks up each child by id in a fixed order. If every child
 * is found, a binding is built that holds the root and the children. If any child is absent, bind
 * throws and no partial binding ever exists. Instances are immutable once built, so holders can
 * keep one per item view and reuse its fields without repeated lookups.
 */
package com.talnovex.component_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Only bind creates instances, so each instance pairs one root with the children found under it at
 * bind time.
 */
public final class WorkItemMyWorkOrderPrepareChangeAdapterLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Bind casts the supplied view to LinearLayout, so
   * binding a tree with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once from a lookup that already passed its null
   * check, so callers can use it without testing for null.
   */
  @NonNull
  public final AppCompatImageView itemArrowIv;

  @NonNull
  public final ConstraintLayout itemContentCl;

  @NonNull
  public final RelativeLayout itemHeaderRv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final TextView itemWorkNameKeyTv;

  @NonNull
  public final AppCompatTextView itemWorkNameValueTv;

  @NonNull
  public final TextView itemWorkNeedNumKeyTv;

  @NonNull
  public final AppCompatTextView itemWorkNeedNumValueTv;

  @NonNull
  public final TextView itemWorkReceiveNumKeyTv;

  @NonNull
  public final TextView itemWorkReceiveNumUnitTv;

  @NonNull
  public final ClearEditText itemWorkReceiveNumValueEt;

  /**
   * Private, so the non-null guarantee rests on bind. It passes a view only after its null check
   * succeeds.
   */
  private WorkItemMyWorkOrderPrepareChangeAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemArrowIv, @NonNull ConstraintLayout itemContentCl,
      @NonNull RelativeLayout itemHeaderRv, @NonNull TextView itemTitleTv,
      @NonNull TextView itemWorkNameKeyTv, @NonNull AppCompatTextView itemWorkNameValueTv,
      @NonNull TextView itemWorkNeedNumKeyTv, @NonNull AppCompatTextView itemWorkNeedNumValueTv,
      @NonNull TextView itemWorkReceiveNumKeyTv, @NonNull TextView itemWorkReceiveNumUnitTv,
      @NonNull ClearEditText itemWorkReceiveNumValueEt) {
    this.rootView = rootView;
    this.itemArrowIv = itemArrowIv;
    this.itemContentCl = itemContentCl;
    this.itemHeaderRv = itemHeaderRv;
    this.itemTitleTv = itemTitleTv;
    this.itemWorkNameKeyTv = itemWorkNameKeyTv;
    this.itemWorkNameValueTv = itemWorkNameValueTv;
    this.itemWorkNeedNumKeyTv = itemWorkNeedNumKeyTv;
    this.itemWorkNeedNumValueTv = itemWorkNeedNumValueTv;
    this.itemWorkReceiveNumKeyTv = itemWorkReceiveNumKeyTv;
    this.itemWorkReceiveNumUnitTv = itemWorkReceiveNumUnitTv;
    this.itemWorkReceiveNumValueEt = itemWorkReceiveNumValueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Android then ignores the root's XML layout_* attributes, so callers
   * that need them should use the three-argument overload.
   */
  @NonNull
  public static WorkItemMyWorkOrderPrepareChangeAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemMyWorkOrderPrepareChangeAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params. Attaching is done
    // explicitly below, so the root that bind receives is the inflated layout itself and not the
    // parent.
    View root = inflater.inflate(R.layout.work_item_my_work_order_prepare_change_adapter_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child is still reported even though the root
    // may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static WorkItemMyWorkOrderPrepareChangeAdapterLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    // Lookups run in a fixed order and the first failure wins. For example, if the first three
    // views are found but item_title_tv is absent, the block exits with id holding
    // R.id.item_title_tv, and only that id is named even if later views are also absent.
    missingId: {
      id = R.id.item_arrow_iv;
      AppCompatImageView itemArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (itemArrowIv == null) {
        break missingId;
      }

      id = R.id.item_content_cl;
      ConstraintLayout itemContentCl = ViewBindings.findChildViewById(rootView, id);
      if (itemContentCl == null) {
        break missingId;
      }

      id = R.id.item_header_rv;
      RelativeLayout itemHeaderRv = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderRv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.item_work_name_key_tv;
      TextView itemWorkNameKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkNameKeyTv == null) {
        break missingId;
      }

      id = R.id.item_work_name_value_tv;
      AppCompatTextView itemWorkNameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkNameValueTv == null) {
        break missingId;
      }

      id = R.id.item_work_need_num_key_tv;
      TextView itemWorkNeedNumKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkNeedNumKeyTv == null) {
        break missingId;
      }

      id = R.id.item_work_need_num_value_tv;
      AppCompatTextView itemWorkNeedNumValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkNeedNumValueTv == null) {
        break missingId;
      }

      id = R.id.item_work_receive_num_key_tv;
      TextView itemWorkReceiveNumKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkReceiveNumKeyTv == null) {
        break missingId;
      }

      id = R.id.item_work_receive_num_unit_tv;
      TextView itemWorkReceiveNumUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkReceiveNumUnitTv == null) {
        break missingId;
      }

      id = R.id.item_work_receive_num_value_et;
      ClearEditText itemWorkReceiveNumValueEt = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkReceiveNumValueEt == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The argument order must match the
      // constructor, because several parameters share the TextView type and a swap would still
      // compile.
      return new WorkItemMyWorkOrderPrepareChangeAdapterLayoutBinding((LinearLayout) rootView,
          itemArrowIv, itemContentCl, itemHeaderRv, itemTitleTv, itemWorkNameKeyTv,
          itemWorkNameValueTv, itemWorkNeedNumKeyTv, itemWorkNeedNumValueTv,
          itemWorkReceiveNumKeyTv, itemWorkReceiveNumUnitTv, itemWorkReceiveNumValueEt);
    }
    // Turns the numeric id into its full resource name so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null. A layout that lacks any listed id can never yield a
    // usable binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
