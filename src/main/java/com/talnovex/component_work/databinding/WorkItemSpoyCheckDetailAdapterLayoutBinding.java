/*
 * Wraps an item layout whose root is a LinearLayout and exposes eighteen typed child views. Among
 * them are labels, value text views, two ClearEditText inputs, two BLRadioButton views and a
 * RadioGroupPreCheck. Callers obtain an instance through inflate or bind. Bind looks up every
 * child by id in a fixed order and either builds an immutable binding or throws with the resource
 * name of the first id it could not find, so no instance ever exists with a missing view. The root
 * is private and returned by getRoot, while every child is a public final field that holders can
 * fill and read directly.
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

import com.noober.background.view.BLRadioButton;
import com.talnovex.common.weight.ClearEditText;
import com.talnovex.common.weight.RadioGroupPreCheck;
import com.talnovex.component_work.R;

/**
 * Instances come only from bind, so each one pairs one root with the eighteen children found under
 * it.
 */
public final class WorkItemSpoyCheckDetailAdapterLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot. Bind casts the view to LinearLayout, so any other root type
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemArrowIv;

  @NonNull
  public final ConstraintLayout itemContentCl;

  @NonNull
  public final TextView itemPushTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final TextView itemWorkClassesKeyTv;

  @NonNull
  public final AppCompatTextView itemWorkClassesValueTv;

  @NonNull
  public final TextView itemWorkDescKeyTv;

  @NonNull
  public final TextView itemWorkDescValueTv;

  @NonNull
  public final TextView itemWorkDetailKeyTv;

  @NonNull
  public final ClearEditText itemWorkDetailValueEt;

  /**
   * Each radio button and the group below are looked up separately by their own ids, so this
   * binding ties them together only by being held in one object.
   */
  @NonNull
  public final BLRadioButton itemWorkErrorRadio;

  @NonNull
  public final TextView itemWorkNormalKeyTv;

  @NonNull
  public final BLRadioButton itemWorkNormalRadio;

  /**
   * Typed as RadioGroupPreCheck. A layout that declares a different class under
   * item_work_normal_rg would fail when the lookup result is assigned in bind.
   */
  @NonNull
  public final RadioGroupPreCheck itemWorkNormalRg;

  @NonNull
  public final TextView itemWorkPartNoKeyTv;

  @NonNull
  public final AppCompatTextView itemWorkPartNoValueTv;

  @NonNull
  public final TextView itemWorkReadNumKeyTv;

  @NonNull
  public final ClearEditText itemWorkReadNumValueEt;

  /**
   * Many parameters share a type, for example the nine TextView ones. Reordering or swapping two
   * of them still compiles but binds the wrong views, so parameter order must match both the
   * assignments below and the call in bind.
   */
  private WorkItemSpoyCheckDetailAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemArrowIv, @NonNull ConstraintLayout itemContentCl,
      @NonNull TextView itemPushTv, @NonNull TextView itemTitleTv,
      @NonNull TextView itemWorkClassesKeyTv, @NonNull AppCompatTextView itemWorkClassesValueTv,
      @NonNull TextView itemWorkDescKeyTv, @NonNull TextView itemWorkDescValueTv,
      @NonNull TextView itemWorkDetailKeyTv, @NonNull ClearEditText itemWorkDetailValueEt,
      @NonNull BLRadioButton itemWorkErrorRadio, @NonNull TextView itemWorkNormalKeyTv,
      @NonNull BLRadioButton itemWorkNormalRadio, @NonNull RadioGroupPreCheck itemWorkNormalRg,
      @NonNull TextView itemWorkPartNoKeyTv, @NonNull AppCompatTextView itemWorkPartNoValueTv,
      @NonNull TextView itemWorkReadNumKeyTv, @NonNull ClearEditText itemWorkReadNumValueEt) {
    this.rootView = rootView;
    this.itemArrowIv = itemArrowIv;
    this.itemContentCl = itemContentCl;
    this.itemPushTv = itemPushTv;
    this.itemTitleTv = itemTitleTv;
    this.itemWorkClassesKeyTv = itemWorkClassesKeyTv;
    this.itemWorkClassesValueTv = itemWorkClassesValueTv;
    this.itemWorkDescKeyTv = itemWorkDescKeyTv;
    this.itemWorkDescValueTv = itemWorkDescValueTv;
    this.itemWorkDetailKeyTv = itemWorkDetailKeyTv;
    this.itemWorkDetailValueEt = itemWorkDetailValueEt;
    this.itemWorkErrorRadio = itemWorkErrorRadio;
    this.itemWorkNormalKeyTv = itemWorkNormalKeyTv;
    this.itemWorkNormalRadio = itemWorkNormalRadio;
    this.itemWorkNormalRg = itemWorkNormalRg;
    this.itemWorkPartNoKeyTv = itemWorkPartNoKeyTv;
    this.itemWorkPartNoValueTv = itemWorkPartNoValueTv;
    this.itemWorkReadNumKeyTv = itemWorkReadNumKeyTv;
    this.itemWorkReadNumValueEt = itemWorkReadNumValueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, Android ignores the root's XML layout_* attributes. The three-argument
   * overload keeps them by passing a parent.
   */
  @NonNull
  public static WorkItemSpoyCheckDetailAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemSpoyCheckDetailAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here leaves attaching to the explicit step below, so the inflater returns the item
    // root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.work_item_spoy_check_detail_adapter_layout, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException. Callers attaching
    // must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child throws here after the root may already have been added to parent, so a
    // failed bind can leave that view attached.
    return bind(root);
  }

  @NonNull
  public static WorkItemSpoyCheckDetailAdapterLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    // Eighteen lookups run in the order written, and the first null ends the block. For example,
    // if the first nine views are found but item_work_detail_value_et is absent, id holds that id
    // at the break and the remaining eight views are never searched.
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

      id = R.id.item_work_classes_key_tv;
      TextView itemWorkClassesKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkClassesKeyTv == null) {
        break missingId;
      }

      id = R.id.item_work_classes_value_tv;
      AppCompatTextView itemWorkClassesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkClassesValueTv == null) {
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

      id = R.id.item_work_detail_key_tv;
      TextView itemWorkDetailKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkDetailKeyTv == null) {
        break missingId;
      }

      // The detail value field and the read value field below both use ClearEditText. The type of
      // each is fixed by its field, so the layout must declare a compatible view under each id.
      id = R.id.item_work_detail_value_et;
      ClearEditText itemWorkDetailValueEt = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkDetailValueEt == null) {
        break missingId;
      }

      id = R.id.item_work_error_radio;
      BLRadioButton itemWorkErrorRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkErrorRadio == null) {
        break missingId;
      }

      id = R.id.item_work_normal_key_tv;
      TextView itemWorkNormalKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkNormalKeyTv == null) {
        break missingId;
      }

      id = R.id.item_work_normal_radio;
      BLRadioButton itemWorkNormalRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkNormalRadio == null) {
        break missingId;
      }

      id = R.id.item_work_normal_rg;
      RadioGroupPreCheck itemWorkNormalRg = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkNormalRg == null) {
        break missingId;
      }

      id = R.id.item_work_part_no_key_tv;
      TextView itemWorkPartNoKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkPartNoKeyTv == null) {
        break missingId;
      }

      id = R.id.item_work_part_no_value_tv;
      AppCompatTextView itemWorkPartNoValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkPartNoValueTv == null) {
        break missingId;
      }

      id = R.id.item_work_read_num_key_tv;
      TextView itemWorkReadNumKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkReadNumKeyTv == null) {
        break missingId;
      }

      id = R.id.item_work_read_num_value_et;
      ClearEditText itemWorkReadNumValueEt = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkReadNumValueEt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments follow the constructor order exactly;
      // for example, itemWorkNormalRg comes after both radio buttons.
      return new WorkItemSpoyCheckDetailAdapterLayoutBinding((LinearLayout) rootView, itemArrowIv,
          itemContentCl, itemPushTv, itemTitleTv, itemWorkClassesKeyTv, itemWorkClassesValueTv,
          itemWorkDescKeyTv, itemWorkDescValueTv, itemWorkDetailKeyTv, itemWorkDetailValueEt,
          itemWorkErrorRadio, itemWorkNormalKeyTv, itemWorkNormalRadio, itemWorkNormalRg,
          itemWorkPartNoKeyTv, itemWorkPartNoValueTv, itemWorkReadNumKeyTv, itemWorkReadNumValueEt);
    }
    // Converts the int id to its full resource name so the error identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding. A layout missing any listed id cannot be
    // bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
