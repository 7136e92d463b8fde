/*
 * Holds typed, non-null references to ten children of an inflated layout whose root is a
 * LinearLayout: an action bar kept as its own nested binding, a BLTextView and a FrameLayout, a
 * PageRefreshLayout, a RecyclerView, a StateLayout and four TextViews. Creation goes inflate, then
 * bind, then the private constructor. bind checks every id first, so a returned instance has all
 * eleven final fields set, root included.
 */
package com.talnovex.component_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLTextView;
import com.talnovex.component_ui.databinding.UiActionbarBindingLayoutBinding;
import com.talnovex.component_work.R;

public final class WorkActivityMyWorkOrderPrepareChangeLayoutBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, while the ten bound children are public
   * final fields read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiActionbarBindingLayoutBinding actionBar;

  /**
   * finishBtn and finishBtnRoot are looked up separately by their own ids from the whole root, so
   * both must exist somewhere under it.
   */
  @NonNull
  public final BLTextView finishBtn;

  @NonNull
  public final FrameLayout finishBtnRoot;

  @NonNull
  public final PageRefreshLayout pageRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView workOrderDescTv;

  @NonNull
  public final TextView workOrderNoTv;

  @NonNull
  public final TextView workOrderProcedureDescTv;

  @NonNull
  public final TextView workOrderProcedureNoTv;

  private WorkActivityMyWorkOrderPrepareChangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UiActionbarBindingLayoutBinding actionBar, @NonNull BLTextView finishBtn,
      @NonNull FrameLayout finishBtnRoot, @NonNull PageRefreshLayout pageRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull TextView workOrderDescTv, @NonNull TextView workOrderNoTv,
      @NonNull TextView workOrderProcedureDescTv, @NonNull TextView workOrderProcedureNoTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.finishBtn = finishBtn;
    this.finishBtnRoot = finishBtnRoot;
    this.pageRefreshLayout = pageRefreshLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.workOrderDescTv = workOrderDescTv;
    this.workOrderNoTv = workOrderNoTv;
    this.workOrderProcedureDescTv = workOrderProcedureDescTv;
    this.workOrderProcedureNoTv = workOrderProcedureNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityMyWorkOrderPrepareChangeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root; use the
    // three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityMyWorkOrderPrepareChangeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_activity_my_work_order_prepare_change_layout, parent, false);
    if (attachToParent) {
      // Adding the root only after inflating with false means bind always receives the layout
      // root; with attachToParent true and a null parent this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityMyWorkOrderPrepareChangeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, and any miss breaks out of this block with id still
    // naming that view. Lookups run in the order written, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      UiActionbarBindingLayoutBinding binding_actionBar = UiActionbarBindingLayoutBinding.bind(actionBar);

      id = R.id.finishBtn;
      // findChildViewById takes its return type from the variable, so a view with this id but
      // another class fails here with a ClassCastException rather than a null.
      BLTextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.finishBtnRoot;
      FrameLayout finishBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (finishBtnRoot == null) {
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

      id = R.id.work_order_desc_tv;
      TextView workOrderDescTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDescTv == null) {
        break missingId;
      }

      id = R.id.work_order_no_tv;
      TextView workOrderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderNoTv == null) {
        break missingId;
      }

      id = R.id.work_order_procedure_desc_tv;
      TextView workOrderProcedureDescTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderProcedureDescTv == null) {
        break missingId;
      }

      id = R.id.work_order_procedure_no_tv;
      TextView workOrderProcedureNoTv = ViewBindings.findChildViewById(rootView, id);
      if (workOrderProcedureNoTv == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after all ten lookups succeed, and it fails if
      // the layout root is of another type.
      return new WorkActivityMyWorkOrderPrepareChangeLayoutBinding((LinearLayout) rootView,
          binding_actionBar, finishBtn, finishBtnRoot, pageRefreshLayout, recyclerView,
          stateLayout, workOrderDescTv, workOrderNoTv, workOrderProcedureDescTv,
          workOrderProcedureNoTv);
    }
    // Example: if only work_order_no_tv is absent, the first seven checks pass and the eighth
    // breaks out. The message then ends with that view's resource name, in
    // package:id/work_order_no_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
