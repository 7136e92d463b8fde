/*
 * Holds typed references to the views of layout work_activity_my_push_create0_layout so screen
 * code can reach them without repeated lookups. Callers either use one of the two inflate methods,
 * both of which end in bind, or pass an already inflated tree to bind directly. bind looks up
 * twenty-four children by id in a fixed order and wraps the action bar child in its own binding.
 * Only after every lookup succeeds does it call the private constructor, so each public field of a
 * returned instance is non-null. If any id is absent, no instance is created and a
 * NullPointerException names the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLTextView;
import com.talnovex.common.weight.ClearEditText;
import com.talnovex.component_ui.databinding.UiActionbarBindingLayoutBinding;
import com.talnovex.component_work.R;

/**
 * Instances can only come from bind, because the constructor is private. Every field is final and
 * set once, so a binding keeps pointing at the same view objects for its whole lifetime.
 */
public final class WorkActivityMyPushCreate0LayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the supplied view to LinearLayout, so a layout whose
   * root is another type fails with ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a view. bind finds the action_bar child and passes it to
   * UiActionbarBindingLayoutBinding.bind, so the action bar's own children are reached through
   * this object.
   */
  @NonNull
  public final UiActionbarBindingLayoutBinding actionBar;

  @NonNull
  public final BLTextView commitBtn;

  /**
   * Together with pushErrorDescValueEt, this is one of only two ClearEditText fields in this
   * binding. The others are plain text, AppCompat text, BLTextView or container views.
   */
  @NonNull
  public final ClearEditText pushDescEt;

  @NonNull
  public final AppCompatTextView pushDeviceFactoryTv;

  @NonNull
  public final TextView pushDeviceNameTv;

  @NonNull
  public final BLTextView pushDeviceNoTv;

  @NonNull
  public final TextView pushDjOrderIdTv;

  @NonNull
  public final TextView pushErrorDescKeyTv;

  @NonNull
  public final ClearEditText pushErrorDescValueEt;

  /**
   * Typed as RelativeLayout, a container, despite the suffix; pushStopRootTv has the same type.
   * Code that needs text must go through a child view, not this field.
   */
  @NonNull
  public final RelativeLayout pushErrorReasonRootTv;

  @NonNull
  public final TextView pushFinishTimeKeyTv;

  @NonNull
  public final AppCompatTextView pushFinishTimeValueTv;

  @NonNull
  public final AppCompatTextView pushMainPeopleValueTv;

  @NonNull
  public final TextView pushNoTv;

  @NonNull
  public final TextView pushPartDescTv;

  @NonNull
  public final AppCompatTextView pushPartPositionTv;

  @NonNull
  public final TextView pushStartTimeKeyTv;

  @NonNull
  public final TextView pushStartTimeValueTv;

  @NonNull
  public final TextView pushStopKeyTv;

  @NonNull
  public final RelativeLayout pushStopRootTv;

  @NonNull
  public final AppCompatTextView pushStopValueTv;

  @NonNull
  public final AppCompatTextView pushTypeNameTv;

  @NonNull
  public final BLTextView saveBtn;

  /**
   * A StateLayout from the statelayout library. It is the last id bind looks up, so an error
   * naming it means every other view was found.
   */
  @NonNull
  public final StateLayout staticLayout;

  /**
   * Stores references that bind has already checked. It does no lookups or null checks of its own
   * and relies on bind having thrown before it is reached.
   */
  private WorkActivityMyPushCreate0LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UiActionbarBindingLayoutBinding actionBar, @NonNull BLTextView commitBtn,
      @NonNull ClearEditText pushDescEt, @NonNull AppCompatTextView pushDeviceFactoryTv,
      @NonNull TextView pushDeviceNameTv, @NonNull BLTextView pushDeviceNoTv,
      @NonNull TextView pushDjOrderIdTv, @NonNull TextView pushErrorDescKeyTv,
      @NonNull ClearEditText pushErrorDescValueEt, @NonNull RelativeLayout pushErrorReasonRootTv,
      @NonNull TextView pushFinishTimeKeyTv, @NonNull AppCompatTextView pushFinishTimeValueTv,
      @NonNull AppCompatTextView pushMainPeopleValueTv, @NonNull TextView pushNoTv,
      @NonNull TextView pushPartDescTv, @NonNull AppCompatTextView pushPartPositionTv,
      @NonNull TextView pushStartTimeKeyTv, @NonNull TextView pushStartTimeValueTv,
      @NonNull TextView pushStopKeyTv, @NonNull RelativeLayout pushStopRootTv,
      @NonNull AppCompatTextView pushStopValueTv, @NonNull AppCompatTextView pushTypeNameTv,
      @NonNull BLTextView saveBtn, @NonNull StateLayout staticLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.commitBtn = commitBtn;
    this.pushDescEt = pushDescEt;
    this.pushDeviceFactoryTv = pushDeviceFactoryTv;
    this.pushDeviceNameTv = pushDeviceNameTv;
    this.pushDeviceNoTv = pushDeviceNoTv;
    this.pushDjOrderIdTv = pushDjOrderIdTv;
    this.pushErrorDescKeyTv = pushErrorDescKeyTv;
    this.pushErrorDescValueEt = pushErrorDescValueEt;
    this.pushErrorReasonRootTv = pushErrorReasonRootTv;
    this.pushFinishTimeKeyTv = pushFinishTimeKeyTv;
    this.pushFinishTimeValueTv = pushFinishTimeValueTv;
    this.pushMainPeopleValueTv = pushMainPeopleValueTv;
    this.pushNoTv = pushNoTv;
    this.pushPartDescTv = pushPartDescTv;
    this.pushPartPositionTv = pushPartPositionTv;
    this.pushStartTimeKeyTv = pushStartTimeKeyTv;
    this.pushStartTimeValueTv = pushStartTimeValueTv;
    this.pushStopKeyTv = pushStopKeyTv;
    this.pushStopRootTv = pushStopRootTv;
    this.pushStopValueTv = pushStopValueTv;
    this.pushTypeNameTv = pushTypeNameTv;
    this.saveBtn = saveBtn;
    this.staticLayout = staticLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityMyPushCreate0LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityMyPushCreate0LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent; bind needs that root. Passing parent still
    // lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.work_activity_my_push_create0_layout, parent, false);
    // Attachment is done by hand afterwards. With attachToParent true, parent must be non-null, or
    // addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static WorkActivityMyPushCreate0LayoutBinding bind(@NonNull View rootView) {
    // Each step overwrites id just before its search, so after a break it still holds the id of
    // the lookup that failed.
    int id;
    // Labeled block used as a single exit. Any missing view breaks out here, skips the constructor
    // and falls through to the throw below.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches inside rootView for a view with this id. A null result means
      // the inflated layout has no such view.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups.
      // Anything it throws therefore occurs before later ids are checked.
      UiActionbarBindingLayoutBinding binding_actionBar = UiActionbarBindingLayoutBinding.bind(actionBar);

      id = R.id.commitBtn;
      BLTextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.push_desc_et;
      ClearEditText pushDescEt = ViewBindings.findChildViewById(rootView, id);
      if (pushDescEt == null) {
        break missingId;
      }

      id = R.id.push_device_factory_tv;
      AppCompatTextView pushDeviceFactoryTv = ViewBindings.findChildViewById(rootView, id);
      if (pushDeviceFactoryTv == null) {
        break missingId;
      }

      id = R.id.push_device_name_tv;
      TextView pushDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pushDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.push_device_no_tv;
      BLTextView pushDeviceNoTv = ViewBindings.findChildViewById(rootView, id);
      if (pushDeviceNoTv == null) {
        break missingId;
      }

      id = R.id.push_dj_order_id_tv;
      TextView pushDjOrderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (pushDjOrderIdTv == null) {
        break missingId;
      }

      id = R.id.push_error_desc_key_tv;
      TextView pushErrorDescKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (pushErrorDescKeyTv == null) {
        break missingId;
      }

      id = R.id.push_error_desc_value_et;
      ClearEditText pushErrorDescValueEt = ViewBindings.findChildViewById(rootView, id);
      if (pushErrorDescValueEt == null) {
        break missingId;
      }

      id = R.id.push_error_reason_root_tv;
      RelativeLayout pushErrorReasonRootTv = ViewBindings.findChildViewById(rootView, id);
      if (pushErrorReasonRootTv == null) {
        break missingId;
      }

      id = R.id.push_finish_time_key_tv;
      TextView pushFinishTimeKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (pushFinishTimeKeyTv == null) {
        break missingId;
      }

      id = R.id.push_finish_time_value_tv;
      AppCompatTextView pushFinishTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pushFinishTimeValueTv == null) {
        break missingId;
      }

      id = R.id.push_main_people_value_tv;
      AppCompatTextView pushMainPeopleValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pushMainPeopleValueTv == null) {
        break missingId;
      }

      id = R.id.push_no_tv;
      TextView pushNoTv = ViewBindings.findChildViewById(rootView, id);
      if (pushNoTv == null) {
        break missingId;
      }

      id = R.id.push_part_desc_tv;
      TextView pushPartDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pushPartDescTv == null) {
        break missingId;
      }

      id = R.id.push_part_position_tv;
      AppCompatTextView pushPartPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (pushPartPositionTv == null) {
        break missingId;
      }

      id = R.id.push_start_time_key_tv;
      TextView pushStartTimeKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (pushStartTimeKeyTv == null) {
        break missingId;
      }

      id = R.id.push_start_time_value_tv;
      TextView pushStartTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pushStartTimeValueTv == null) {
        break missingId;
      }

      id = R.id.push_stop_key_tv;
      TextView pushStopKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (pushStopKeyTv == null) {
        break missingId;
      }

      id = R.id.push_stop_root_tv;
      RelativeLayout pushStopRootTv = ViewBindings.findChildViewById(rootView, id);
      if (pushStopRootTv == null) {
        break missingId;
      }

      id = R.id.push_stop_value_tv;
      AppCompatTextView pushStopValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pushStopValueTv == null) {
        break missingId;
      }

      id = R.id.push_type_name_tv;
      AppCompatTextView pushTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTypeNameTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      BLTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.staticLayout;
      StateLayout staticLayout = ViewBindings.findChildViewById(rootView, id);
      if (staticLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view. The LinearLayout cast happens
      // here, after the id checks.
      return new WorkActivityMyPushCreate0LayoutBinding((LinearLayout) rootView, binding_actionBar,
          commitBtn, pushDescEt, pushDeviceFactoryTv, pushDeviceNameTv, pushDeviceNoTv,
          pushDjOrderIdTv, pushErrorDescKeyTv, pushErrorDescValueEt, pushErrorReasonRootTv,
          pushFinishTimeKeyTv, pushFinishTimeValueTv, pushMainPeopleValueTv, pushNoTv,
          pushPartDescTv, pushPartPositionTv, pushStartTimeKeyTv, pushStartTimeValueTv,
          pushStopKeyTv, pushStopRootTv, pushStopValueTv, pushTypeNameTv, saveBtn, staticLayout);
    }
    // getResourceName turns the int id back into a package:type/entry name. For example, if
    // saveBtn were absent, id would still hold R.id.saveBtn and the message would end with that
    // entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. Views found before the failure are dropped along with the
    // local variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
