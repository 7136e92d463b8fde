/*
 * Gives typed access to the views of the work_activity_my_work_order_detail_finish_layout
 * resource: an action bar binding, a finish button, a PageRefreshLayout and RecyclerView, a
 * StateLayout, and work order fields, many of them in key and value pairs. inflate builds the tree
 * from the resource and passes it to bind, which can also be used on a tree built elsewhere. bind
 * checks twenty-five ids one at a time and either returns an instance with every field filled or
 * throws naming the first id it could not find. All fields are final and are set once in the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLTextView;
import com.talnovex.common.weight.ClearEditText;
import com.talnovex.component_ui.databinding.UiActionbarBindingLayoutBinding;
import com.talnovex.component_work.R;

public final class WorkActivityMyWorkOrderDetailFinishLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the included layout's own binding, so its children are reached through actionBar
   * rather than through this class.
   */
  @NonNull
  public final UiActionbarBindingLayoutBinding actionBar;

  /**
   * This class attaches no listener to finishBtn or to any other field; all behaviour comes from
   * the code that holds the binding.
   */
  @NonNull
  public final BLTextView finishBtn;

  /**
   * pageRefreshLayout and recyclerView are looked up separately by id, so both ids must exist in
   * the layout.
   */
  @NonNull
  public final PageRefreshLayout pageRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView workOrderDescTv;

  @NonNull
  public final TextView workOrderDeviceNameTv;

  @NonNull
  public final TextView workOrderDeviceNoTv;

  /**
   * The start, end and stop times each pair a TextView key with an AppCompatTextView value, and
   * both ids are required views.
   */
  @NonNull
  public final TextView workOrderEndTimeKeyTv;

  @NonNull
  public final AppCompatTextView workOrderEndTimeValueTv;

  @NonNull
  public final TextView workOrderErrorDescKeyTv;

  /**
   * The error description, error reason, solutions and suggest values are ClearEditText fields,
   * each paired with a TextView key.
   */
  @NonNull
  public final ClearEditText workOrderErrorDescValueEt;

  @NonNull
  public final TextView workOrderErrorReasonKeyTv;

  @NonNull
  public final ClearEditText workOrderErrorReasonValueEt;

  @NonNull
  public final TextView workOrderNoTv;

  @NonNull
  public final TextView workOrderPartTypeTv;

  @NonNull
  public final TextView workOrderSolutionsKeyTv;

  @NonNull
  public final ClearEditText workOrderSolutionsValueEt;

  @NonNull
  public final TextView workOrderStartTimeKeyTv;

  @NonNull
  public final AppCompatTextView workOrderStartTimeValueTv;

  @NonNull
  public final TextView workOrderStopKeyTv;

  @NonNull
  public final AppCompatTextView workOrderStopValueTv;

  @NonNull
  public final TextView workOrderSuggestKeyTv;

  @NonNull
  public final ClearEditText workOrderSuggestValueEt;

  @NonNull
  public final TextView workOrderTypeNameTv;

  /**
   * Private, so instances come only from bind. Argument order must match the call in bind exactly,
   * because many parameters share the TextView type and a swapped pair would still compile.
   */
  private WorkActivityMyWorkOrderDetailFinishLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UiActionbarBindingLayoutBinding actionBar, @NonNull BLTextView finishBtn,
      @NonNull PageRefreshLayout pageRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TextView workOrderDescTv,
      @NonNull TextView workOrderDeviceNameTv, @NonNull TextView workOrderDeviceNoTv,
      @NonNull TextView workOrderEndTimeKeyTv, @NonNull AppCompatTextView workOrderEndTimeValueTv,
      @NonNull TextView workOrderErrorDescKeyTv, @NonNull ClearEditText workOrderErrorDescValueEt,
      @NonNull TextView workOrderErrorReasonKeyTv,
      @NonNull ClearEditText workOrderErrorReasonValueEt, @NonNull TextView workOrderNoTv,
      @NonNull TextView workOrderPartTypeTv, @NonNull TextView workOrderSolutionsKeyTv,
      @NonNull ClearEditText workOrderSolutionsValueEt, @NonNull TextView workOrderStartTimeKeyTv,
      @NonNull AppCompatTextView workOrderStartTimeValueTv, @NonNull TextView workOrderStopKeyTv,
      @NonNull AppCompatTextView workOrderStopValueTv, @NonNull TextView workOrderSuggestKeyTv,
      @NonNull ClearEditText workOrderSuggestValueEt, @NonNull TextView workOrderTypeNameTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.finishBtn = finishBtn;
    this.pageRefreshLayout = pageRefreshLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.workOrderDescTv = workOrderDescTv;
    this.workOrderDeviceNameTv = workOrderDeviceNameTv;
    this.workOrderDeviceNoTv = workOrderDeviceNoTv;
    this.workOrderEndTimeKeyTv = workOrderEndTimeKeyTv;
    this.workOrderEndTimeValueTv = workOrderEndTimeValueTv;
    this.workOrderErrorDescKeyTv = workOrderErrorDescKeyTv;
    this.workOrderErrorDescValueEt = workOrderErrorDescValueEt;
    this.workOrderErrorReasonKeyTv = workOrderErrorReasonKeyTv;
    this.workOrderErrorReasonValueEt = workOrderErrorReasonValueEt;
    this.workOrderNoTv = workOrderNoTv;
    this.workOrderPartTypeTv = workOrderPartTypeTv;
    this.workOrderSolutionsKeyTv = workOrderSolutionsKeyTv;
    this.workOrderSolutionsValueEt = workOrderSolutionsValueEt;
    this.workOrderStartTimeKeyTv = workOrderStartTimeKeyTv;
    this.workOrderStartTimeValueTv = workOrderStartTimeValueTv;
    this.workOrderStopKeyTv = workOrderStopKeyTv;
    this.workOrderStopValueTv = workOrderStopValueTv;
    this.workOrderSuggestKeyTv = workOrderSuggestKeyTv;
    this.workOrderSuggestValueEt = workOrderSuggestValueEt;
    this.workOrderTypeNameTv = workOrderTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor; callers add this view to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static WorkActivityMyWorkOrderDetailFinishLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attach, so the caller must attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityMyWorkOrderDetailFinishLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent, and that root
    // is what bind receives.
    View root = inflater.inflate(R.layout.work_activity_my_work_order_detail_finish_layout, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, through findChildViewById, so rootView's own id is never
   * matched; a rootView that is not a ViewGroup fails on the first lookup, action_bar.
   */
  @NonNull
  public static WorkActivityMyWorkOrderDetailFinishLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing one. The exception
    // therefore names the first absent view in this order: with stateLayout and work_order_no_tv
    // both missing, it reports stateLayout.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Built as soon as action_bar is found, ahead of the later lookups; if a later id is
      // missing, this binding is dropped along with the exception.
      UiActionbarBindingLayoutBinding binding_actionBar = UiActionbarBindingLayoutBinding.bind(actionBar);

      id = R.id.finishBtn;
      // The generic result is cast to BLTextView on assignment, so a view with this id but a
      // different class throws ClassCastException instead of taking the missing-id path.
      BLTextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.pageRefreshLayout;
      PageRefreshLayout pageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the id names, from action_bar through
      // work_order_type_name_tv, and that order decides which id is reported when several are
      // absent.
      id = R.id.work_order_desc_tv;
      TextView workOrderDescTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDescTv == null) {
        break missingId;
      }

      id = R.id.work_order_device_name_tv;
      TextView workOrderDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.work_order_device_no_tv;
      TextView workOrderDeviceNoTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDeviceNoTv == null) {
        break missingId;
      }

      id = R.id.work_order_end_time_key_tv;
      TextView workOrderEndTimeKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderEndTimeKeyTv == null) {
        break missingId;
      }

      // Assigned to AppCompatTextView, so the view under this id must be of that class or a
      // subclass.
      id = R.id.work_order_end_time_value_tv;
      AppCompatTextView workOrderEndTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderEndTimeValueTv == null) {
        break missingId;
      }

      id = R.id.work_order_error_desc_key_tv;
      TextView workOrderErrorDescKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderErrorDescKeyTv == null) {
        break missingId;
      }

      id = R.id.work_order_error_desc_value_et;
      // Assigned to ClearEditText, so the view must be of that class or a subclass; the same holds
      // for the reason, solutions and suggest value lookups below.
      ClearEditText workOrderErrorDescValueEt = ViewBindings.findChildViewById(rootView, id);
      if (workOrderErrorDescValueEt == null) {
        break missingId;
      }

      id = R.id.work_order_error_reason_key_tv;
      TextView workOrderErrorReasonKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderErrorReasonKeyTv == null) {
        break missingId;
      }

      id = R.id.work_order_error_reason_value_et;
      ClearEditText workOrderErrorReasonValueEt = ViewBindings.findChildViewById(rootView, id);
      if (workOrderErrorReasonValueEt == null) {
        break missingId;
      }

      id = R.id.work_order_no_tv;
      TextView workOrderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderNoTv == null) {
        break missingId;
      }

      id = R.id.work_order_part_type_tv;
      TextView workOrderPartTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderPartTypeTv == null) {
        break missingId;
      }

      id = R.id.work_order_solutions_key_tv;
      TextView workOrderSolutionsKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSolutionsKeyTv == null) {
        break missingId;
      }

      id = R.id.work_order_solutions_value_et;
      ClearEditText workOrderSolutionsValueEt = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSolutionsValueEt == null) {
        break missingId;
      }

      id = R.id.work_order_start_time_key_tv;
      TextView workOrderStartTimeKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderStartTimeKeyTv == null) {
        break missingId;
      }

      id = R.id.work_order_start_time_value_tv;
      AppCompatTextView workOrderStartTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderStartTimeValueTv == null) {
        break missingId;
      }

      id = R.id.work_order_stop_key_tv;
      TextView workOrderStopKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderStopKeyTv == null) {
        break missingId;
      }

      id = R.id.work_order_stop_value_tv;
      AppCompatTextView workOrderStopValueTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderStopValueTv == null) {
        break missingId;
      }

      id = R.id.work_order_suggest_key_tv;
      TextView workOrderSuggestKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSuggestKeyTv == null) {
        break missingId;
      }

      id = R.id.work_order_suggest_value_et;
      ClearEditText workOrderSuggestValueEt = ViewBindings.findChildViewById(rootView, id);
      if (workOrderSuggestValueEt == null) {
        break missingId;
      }

      id = R.id.work_order_type_name_tv;
      TextView workOrderTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderTypeNameTv == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new WorkActivityMyWorkOrderDetailFinishLayoutBinding((LinearLayout) rootView,
          binding_actionBar, finishBtn, pageRefreshLayout, recyclerView, stateLayout,
          workOrderDescTv, workOrderDeviceNameTv, workOrderDeviceNoTv, workOrderEndTimeKeyTv,
          workOrderEndTimeValueTv, workOrderErrorDescKeyTv, workOrderErrorDescValueEt,
          workOrderErrorReasonKeyTv, workOrderErrorReasonValueEt, workOrderNoTv,
          workOrderPartTypeTv, workOrderSolutionsKeyTv, workOrderSolutionsValueEt,
          workOrderStartTimeKeyTv, workOrderStartTimeValueTv, workOrderStopKeyTv,
          workOrderStopValueTv, workOrderSuggestKeyTv, workOrderSuggestValueEt,
          workOrderTypeNameTv);
    }
    // Resolves the failed id to its package:type/entry name, so the message shows something like
    // id/finishBtn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding, which keeps the
    // @NonNull return true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
