/*
 * Holds typed references to the views of the work_activity_my_push_detail_layout resource, so
 * callers reach them without their own findViewById calls. A caller gets an instance from inflate,
 * which builds the tree from the resource, or from bind when the tree already exists. Both paths
 * end in bind, the only caller of the private constructor. bind checks each required id in turn,
 * wraps the included action bar in its own binding, and either returns an instance with every
 * field set or throws naming the first id it could not find.
 */
package com.talnovex.component_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class WorkActivityMyPushDetailLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the included layout's own binding, so the action bar's children are reached through
   * this object's fields.
   */
  @NonNull
  public final UiActionbarBindingLayoutBinding actionBar;

  @NonNull
  public final BLTextView commitBtn;

  @NonNull
  public final TextView pushDescTv;

  @NonNull
  public final TextView pushDeviceNameTv;

  @NonNull
  public final TextView pushDeviceNoTv;

  @NonNull
  public final TextView pushErrorDescKeyTv;

  /**
   * The only ClearEditText here; the other push fields are TextView or AppCompatTextView, and the
   * two BLTextViews are commitBtn and transOrderBtn.
   */
  @NonNull
  public final ClearEditText pushErrorDescValueEt;

  @NonNull
  public final TextView pushMainPeopleKeyTv;

  @NonNull
  public final AppCompatTextView pushMainPeopleValueTv;

  @NonNull
  public final TextView pushNoTv;

  @NonNull
  public final TextView pushPartDescTv;

  @NonNull
  public final TextView pushStartTimeKeyTv;

  @NonNull
  public final AppCompatTextView pushStartTimeValueTv;

  @NonNull
  public final TextView pushTypeNameTv;

  @NonNull
  public final TextView pushWorkOrderTv;

  @NonNull
  public final StateLayout staticLayout;

  @NonNull
  public final BLTextView transOrderBtn;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private WorkActivityMyPushDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UiActionbarBindingLayoutBinding actionBar, @NonNull BLTextView commitBtn,
      @NonNull TextView pushDescTv, @NonNull TextView pushDeviceNameTv,
      @NonNull TextView pushDeviceNoTv, @NonNull TextView pushErrorDescKeyTv,
      @NonNull ClearEditText pushErrorDescValueEt, @NonNull TextView pushMainPeopleKeyTv,
      @NonNull AppCompatTextView pushMainPeopleValueTv, @NonNull TextView pushNoTv,
      @NonNull TextView pushPartDescTv, @NonNull TextView pushStartTimeKeyTv,
      @NonNull AppCompatTextView pushStartTimeValueTv, @NonNull TextView pushTypeNameTv,
      @NonNull TextView pushWorkOrderTv, @NonNull StateLayout staticLayout,
      @NonNull BLTextView transOrderBtn) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.commitBtn = commitBtn;
    this.pushDescTv = pushDescTv;
    this.pushDeviceNameTv = pushDeviceNameTv;
    this.pushDeviceNoTv = pushDeviceNoTv;
    this.pushErrorDescKeyTv = pushErrorDescKeyTv;
    this.pushErrorDescValueEt = pushErrorDescValueEt;
    this.pushMainPeopleKeyTv = pushMainPeopleKeyTv;
    this.pushMainPeopleValueTv = pushMainPeopleValueTv;
    this.pushNoTv = pushNoTv;
    this.pushPartDescTv = pushPartDescTv;
    this.pushStartTimeKeyTv = pushStartTimeKeyTv;
    this.pushStartTimeValueTv = pushStartTimeValueTv;
    this.pushTypeNameTv = pushTypeNameTv;
    this.pushWorkOrderTv = pushWorkOrderTv;
    this.staticLayout = staticLayout;
    this.transOrderBtn = transOrderBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityMyPushDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached; the caller
    // must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityMyPushDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.work_activity_my_push_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the views below rootView, so rootView's own id is never
   * matched; a rootView that is not a ViewGroup fails on the first lookup, action_bar.
   */
  @NonNull
  public static WorkActivityMyPushDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the failing id; lookups run in
    // id-name order, so with push_no_tv and staticLayout both absent the message names push_no_tv.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later id is missing, this nested binding is
      // dropped along with the exception.
      UiActionbarBindingLayoutBinding binding_actionBar = UiActionbarBindingLayoutBinding.bind(actionBar);

      id = R.id.commitBtn;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-id path.
      BLTextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.push_desc_tv;
      TextView pushDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pushDescTv == null) {
        break missingId;
      }

      id = R.id.push_device_name_tv;
      TextView pushDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pushDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.push_device_no_tv;
      TextView pushDeviceNoTv = ViewBindings.findChildViewById(rootView, id);
      if (pushDeviceNoTv == null) {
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

      id = R.id.push_main_people_key_tv;
      TextView pushMainPeopleKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (pushMainPeopleKeyTv == null) {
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

      id = R.id.push_start_time_key_tv;
      TextView pushStartTimeKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (pushStartTimeKeyTv == null) {
        break missingId;
      }

      id = R.id.push_start_time_value_tv;
      AppCompatTextView pushStartTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pushStartTimeValueTv == null) {
        break missingId;
      }

      id = R.id.push_type_name_tv;
      TextView pushTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTypeNameTv == null) {
        break missingId;
      }

      id = R.id.push_work_order_tv;
      TextView pushWorkOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (pushWorkOrderTv == null) {
        break missingId;
      }

      id = R.id.staticLayout;
      StateLayout staticLayout = ViewBindings.findChildViewById(rootView, id);
      if (staticLayout == null) {
        break missingId;
      }

      id = R.id.transOrderBtn;
      BLTextView transOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (transOrderBtn == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new WorkActivityMyPushDetailLayoutBinding((LinearLayout) rootView, binding_actionBar,
          commitBtn, pushDescTv, pushDeviceNameTv, pushDeviceNoTv, pushErrorDescKeyTv,
          pushErrorDescValueEt, pushMainPeopleKeyTv, pushMainPeopleValueTv, pushNoTv,
          pushPartDescTv, pushStartTimeKeyTv, pushStartTimeValueTv, pushTypeNameTv,
          pushWorkOrderTv, staticLayout, transOrderBtn);
    }
    // Resolves the numeric id to its package:type/entry name, so the message shows something like
    // id/push_no_tv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding, which keeps the
    // @NonNull return true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
