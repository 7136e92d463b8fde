/*
 * Maps layout work_activity_my_push_detail2_layout to typed fields. It follows the same path: an
 * inflate method or direct caller reaches bind, bind resolves twenty-nine ids in declaration
 * order, and the private constructor runs only once all of them are found. Several rows appear as
 * a key text view, a RelativeLayout root and a value view under a shared prefix (end time, error
 * reason, solutions, stop, suggest), each found by its own id. The first absent id aborts binding
 * with a NullPointerException naming that id.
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
 * Fields are final and public, so callers read views directly; nothing here can rebind an instance
 * to a different tree.
 */
public final class WorkActivityMyPushDetail2LayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the incoming view to LinearLayout, so a root of any other type
   * throws ClassCastException after the id checks pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a UiActionbarBindingLayoutBinding built from the action_bar child, not the raw child
   * view, so the bar's inner views come from that binding.
   */
  @NonNull
  public final UiActionbarBindingLayoutBinding actionBar;

  /**
   * The only BLTextView in this binding. Every other text-bearing field is a TextView,
   * AppCompatTextView or ClearEditText.
   */
  @NonNull
  public final BLTextView finishBtn;

  @NonNull
  public final TextView pushDescTv;

  @NonNull
  public final TextView pushDeviceNameTv;

  @NonNull
  public final TextView pushDeviceNoTv;

  @NonNull
  public final TextView pushEndTimeKeyTv;

  /**
   * Container for the end-time row, bound separately from pushEndTimeKeyTv and pushEndTimeValueTv.
   * Showing or hiding the whole row therefore goes through this RelativeLayout.
   */
  @NonNull
  public final RelativeLayout pushEndTimeRootTv;

  @NonNull
  public final AppCompatTextView pushEndTimeValueTv;

  @NonNull
  public final TextView pushErrorDescKeyTv;

  /**
   * One of four ClearEditText fields here, alongside pushErrorReasonValueEt, pushSolutionsValueEt
   * and pushSuggestValueEt. These are the editable inputs, while the other value fields are text
   * views.
   */
  @NonNull
  public final ClearEditText pushErrorDescValueEt;

  @NonNull
  public final TextView pushErrorReasonKeyTv;

  /**
   * This RelativeLayout and the other four root fields (end time, solutions, stop, suggest) are
   * containers, not text views, whatever their suffix says.
   */
  @NonNull
  public final RelativeLayout pushErrorReasonRootTv;

  @NonNull
  public final ClearEditText pushErrorReasonValueEt;

  @NonNull
  public final TextView pushMainPeopleValueTv;

  @NonNull
  public final TextView pushNoTv;

  @NonNull
  public final TextView pushPartDescTv;

  @NonNull
  public final TextView pushSolutionsKeyTv;

  @NonNull
  public final RelativeLayout pushSolutionsRootTv;

  @NonNull
  public final ClearEditText pushSolutionsValueEt;

  @NonNull
  public final TextView pushStartTimeKeyTv;

  /**
   * Start, end and stop values use AppCompatTextView. The remaining read-only values here, such as
   * pushMainPeopleValueTv, are plain TextView.
   */
  @NonNull
  public final AppCompatTextView pushStartTimeValueTv;

  @NonNull
  public final TextView pushStopKeyTv;

  @NonNull
  public final RelativeLayout pushStopRootTv;

  @NonNull
  public final AppCompatTextView pushStopValueTv;

  @NonNull
  public final TextView pushSuggestKeyTv;

  @NonNull
  public final RelativeLayout pushSuggestRootTv;

  @NonNull
  public final ClearEditText pushSuggestValueEt;

  @NonNull
  public final TextView pushTypeNameTv;

  /**
   * StateLayout from the statelayout library, looked up last. A failure message naming it means
   * all twenty-eight earlier views were found.
   */
  @NonNull
  public final StateLayout staticLayout;

  /**
   * Only assigns the twenty-nine already found references plus the root. Parameter order must
   * match the argument list in bind, because several neighbouring parameters share a type and a
   * swap would still compile.
   */
  private WorkActivityMyPushDetail2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UiActionbarBindingLayoutBinding actionBar, @NonNull BLTextView finishBtn,
      @NonNull TextView pushDescTv, @NonNull TextView pushDeviceNameTv,
      @NonNull TextView pushDeviceNoTv, @NonNull TextView pushEndTimeKeyTv,
      @NonNull RelativeLayout pushEndTimeRootTv, @NonNull AppCompatTextView pushEndTimeValueTv,
      @NonNull TextView pushErrorDescKeyTv, @NonNull ClearEditText pushErrorDescValueEt,
      @NonNull TextView pushErrorReasonKeyTv, @NonNull RelativeLayout pushErrorReasonRootTv,
      @NonNull ClearEditText pushErrorReasonValueEt, @NonNull TextView pushMainPeopleValueTv,
      @NonNull TextView pushNoTv, @NonNull TextView pushPartDescTv,
      @NonNull TextView pushSolutionsKeyTv, @NonNull RelativeLayout pushSolutionsRootTv,
      @NonNull ClearEditText pushSolutionsValueEt, @NonNull TextView pushStartTimeKeyTv,
      @NonNull AppCompatTextView pushStartTimeValueTv, @NonNull TextView pushStopKeyTv,
      @NonNull RelativeLayout pushStopRootTv, @NonNull AppCompatTextView pushStopValueTv,
      @NonNull TextView pushSuggestKeyTv, @NonNull RelativeLayout pushSuggestRootTv,
      @NonNull ClearEditText pushSuggestValueEt, @NonNull TextView pushTypeNameTv,
      @NonNull StateLayout staticLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.finishBtn = finishBtn;
    this.pushDescTv = pushDescTv;
    this.pushDeviceNameTv = pushDeviceNameTv;
    this.pushDeviceNoTv = pushDeviceNoTv;
    this.pushEndTimeKeyTv = pushEndTimeKeyTv;
    this.pushEndTimeRootTv = pushEndTimeRootTv;
    this.pushEndTimeValueTv = pushEndTimeValueTv;
    this.pushErrorDescKeyTv = pushErrorDescKeyTv;
    this.pushErrorDescValueEt = pushErrorDescValueEt;
    this.pushErrorReasonKeyTv = pushErrorReasonKeyTv;
    this.pushErrorReasonRootTv = pushErrorReasonRootTv;
    this.pushErrorReasonValueEt = pushErrorReasonValueEt;
    this.pushMainPeopleValueTv = pushMainPeopleValueTv;
    this.pushNoTv = pushNoTv;
    this.pushPartDescTv = pushPartDescTv;
    this.pushSolutionsKeyTv = pushSolutionsKeyTv;
    this.pushSolutionsRootTv = pushSolutionsRootTv;
    this.pushSolutionsValueEt = pushSolutionsValueEt;
    this.pushStartTimeKeyTv = pushStartTimeKeyTv;
    this.pushStartTimeValueTv = pushStartTimeValueTv;
    this.pushStopKeyTv = pushStopKeyTv;
    this.pushStopRootTv = pushStopRootTv;
    this.pushStopValueTv = pushStopValueTv;
    this.pushSuggestKeyTv = pushSuggestKeyTv;
    this.pushSuggestRootTv = pushSuggestRootTv;
    this.pushSuggestValueEt = pushSuggestValueEt;
    this.pushTypeNameTv = pushTypeNameTv;
    this.staticLayout = staticLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityMyPushDetail2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityMyPushDetail2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is fixed to false, so the inflater returns this layout's root rather
    // than the parent that bind could not use. Passing parent still lets the inflater build layout
    // params that fit it.
    View root = inflater.inflate(R.layout.work_activity_my_push_detail2_layout, parent, false);
    // Manual attachment requires parent to be non-null when attachToParent is true; otherwise
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id still throws, but only once the view is already
    // attached.
    return bind(root);
  }

  @NonNull
  public static WorkActivityMyPushDetail2LayoutBinding bind(@NonNull View rootView) {
    // Always holds the id currently being searched for. Because it is written before each search,
    // its value after a break identifies the missing view.
    int id;
    // A break from anywhere in this block jumps past the constructor call to the error path below.
    // This avoids repeating the throw for each of the twenty-nine checks.
    missingId: {
      id = R.id.action_bar;
      // Searches rootView's children for the action bar. Each later step repeats this
      // find-then-null-check pattern with its own id.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar binding is created immediately, before finishBtn and the rest are searched.
      // Any error it raises comes before the other lookups.
      UiActionbarBindingLayoutBinding binding_actionBar = UiActionbarBindingLayoutBinding.bind(actionBar);

      id = R.id.finishBtn;
      BLTextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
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

      id = R.id.push_end_time_key_tv;
      TextView pushEndTimeKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (pushEndTimeKeyTv == null) {
        break missingId;
      }

      id = R.id.push_end_time_root_tv;
      RelativeLayout pushEndTimeRootTv = ViewBindings.findChildViewById(rootView, id);
      if (pushEndTimeRootTv == null) {
        break missingId;
      }

      id = R.id.push_end_time_value_tv;
      AppCompatTextView pushEndTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pushEndTimeValueTv == null) {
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

      id = R.id.push_error_reason_key_tv;
      TextView pushErrorReasonKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (pushErrorReasonKeyTv == null) {
        break missingId;
      }

      id = R.id.push_error_reason_root_tv;
      RelativeLayout pushErrorReasonRootTv = ViewBindings.findChildViewById(rootView, id);
      if (pushErrorReasonRootTv == null) {
        break missingId;
      }

      id = R.id.push_error_reason_value_et;
      ClearEditText pushErrorReasonValueEt = ViewBindings.findChildViewById(rootView, id);
      if (pushErrorReasonValueEt == null) {
        break missingId;
      }

      id = R.id.push_main_people_value_tv;
      TextView pushMainPeopleValueTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.push_solutions_key_tv;
      TextView pushSolutionsKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (pushSolutionsKeyTv == null) {
        break missingId;
      }

      id = R.id.push_solutions_root_tv;
      RelativeLayout pushSolutionsRootTv = ViewBindings.findChildViewById(rootView, id);
      if (pushSolutionsRootTv == null) {
        break missingId;
      }

      id = R.id.push_solutions_value_et;
      ClearEditText pushSolutionsValueEt = ViewBindings.findChildViewById(rootView, id);
      if (pushSolutionsValueEt == null) {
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

      id = R.id.push_suggest_key_tv;
      TextView pushSuggestKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (pushSuggestKeyTv == null) {
        break missingId;
      }

      id = R.id.push_suggest_root_tv;
      RelativeLayout pushSuggestRootTv = ViewBindings.findChildViewById(rootView, id);
      if (pushSuggestRootTv == null) {
        break missingId;
      }

      id = R.id.push_suggest_value_et;
      ClearEditText pushSuggestValueEt = ViewBindings.findChildViewById(rootView, id);
      if (pushSuggestValueEt == null) {
        break missingId;
      }

      id = R.id.push_type_name_tv;
      TextView pushTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTypeNameTv == null) {
        break missingId;
      }

      id = R.id.staticLayout;
      StateLayout staticLayout = ViewBindings.findChildViewById(rootView, id);
      if (staticLayout == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The LinearLayout cast is applied here, so
      // a wrongly typed root fails only after the id checks.
      return new WorkActivityMyPushDetail2LayoutBinding((LinearLayout) rootView, binding_actionBar,
          finishBtn, pushDescTv, pushDeviceNameTv, pushDeviceNoTv, pushEndTimeKeyTv,
          pushEndTimeRootTv, pushEndTimeValueTv, pushErrorDescKeyTv, pushErrorDescValueEt,
          pushErrorReasonKeyTv, pushErrorReasonRootTv, pushErrorReasonValueEt, pushMainPeopleValueTv,
          pushNoTv, pushPartDescTv, pushSolutionsKeyTv, pushSolutionsRootTv, pushSolutionsValueEt,
          pushStartTimeKeyTv, pushStartTimeValueTv, pushStopKeyTv, pushStopRootTv, pushStopValueTv,
          pushSuggestKeyTv, pushSuggestRootTv, pushSuggestValueEt, pushTypeNameTv, staticLayout);
    }
    // Converts the failing int id into its package:type/entry resource name. For example, if
    // push_suggest_value_et were missing, id would still equal R.id.push_suggest_value_et and the
    // message would end with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path. Views already located are discarded, and the caller gets
    // only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
