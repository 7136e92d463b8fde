/*
 * Binds the spot-check detail screen's layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and throws a NullPointerException
 * naming any view that is absent. The action bar is an included layout, so it is wrapped in its
 * own binding rather than stored as a plain view.
 */
package com.talnovex.component_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.noober.background.view.BLTextView;
import com.talnovex.component_ui.databinding.UiActionbarBindingLayoutBinding;
import com.talnovex.component_work.R;

public final class WorkActivityHomeSpotCheckDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiActionbarBindingLayoutBinding actionBar;

  @NonNull
  public final BLTextView confirmBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLTextView saveBtn;

  @NonNull
  public final TextView workClassesAllKeyTv;

  @NonNull
  public final BLRadioButton workClassesAllRadio00;

  @NonNull
  public final BLRadioButton workClassesAllRadio01;

  @NonNull
  public final BLRadioGroup workClassesAllRg;

  @NonNull
  public final TextView workCreateTimeTv;

  @NonNull
  public final TextView workDeviceNameTv;

  @NonNull
  public final TextView workDeviceNoTv;

  @NonNull
  public final TextView workNoTv;

  @NonNull
  public final TextView workPlanNameTv;

  @NonNull
  public final TextView workPlanNoTv;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private WorkActivityHomeSpotCheckDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UiActionbarBindingLayoutBinding actionBar, @NonNull BLTextView confirmBtn,
      @NonNull RecyclerView recyclerView, @NonNull BLTextView saveBtn,
      @NonNull TextView workClassesAllKeyTv, @NonNull BLRadioButton workClassesAllRadio00,
      @NonNull BLRadioButton workClassesAllRadio01, @NonNull BLRadioGroup workClassesAllRg,
      @NonNull TextView workCreateTimeTv, @NonNull TextView workDeviceNameTv,
      @NonNull TextView workDeviceNoTv, @NonNull TextView workNoTv,
      @NonNull TextView workPlanNameTv, @NonNull TextView workPlanNoTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.confirmBtn = confirmBtn;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
    this.workClassesAllKeyTv = workClassesAllKeyTv;
    this.workClassesAllRadio00 = workClassesAllRadio00;
    this.workClassesAllRadio01 = workClassesAllRadio01;
    this.workClassesAllRg = workClassesAllRg;
    this.workCreateTimeTv = workCreateTimeTv;
    this.workDeviceNameTv = workDeviceNameTv;
    this.workDeviceNoTv = workDeviceNoTv;
    this.workNoTv = workNoTv;
    this.workPlanNameTv = workPlanNameTv;
    this.workPlanNoTv = workPlanNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, not one of its children.
    return rootView;
  }

  @NonNull
  public static WorkActivityHomeSpotCheckDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout attributes unapplied until some caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityHomeSpotCheckDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and that
    // root is what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.work_activity_home_spot_check_detail_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityHomeSpotCheckDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a failed lookup breaks out with id still holding
    // the missing view's id, and the code after the block can name exactly that view.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the views below rootView for this id; a null result means the
      // layout has no such view.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found container goes through the action bar layout's own bind, so its children get
      // typed fields too.
      UiActionbarBindingLayoutBinding binding_actionBar = UiActionbarBindingLayoutBinding.bind(actionBar);

      id = R.id.confirmBtn;
      BLTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      BLTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.work_classes_all_key_tv;
      TextView workClassesAllKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (workClassesAllKeyTv == null) {
        break missingId;
      }

      id = R.id.work_classes_all_radio00;
      BLRadioButton workClassesAllRadio00 = ViewBindings.findChildViewById(rootView, id);
      if (workClassesAllRadio00 == null) {
        break missingId;
      }

      id = R.id.work_classes_all_radio01;
      BLRadioButton workClassesAllRadio01 = ViewBindings.findChildViewById(rootView, id);
      if (workClassesAllRadio01 == null) {
        break missingId;
      }

      id = R.id.work_classes_all_rg;
      BLRadioGroup workClassesAllRg = ViewBindings.findChildViewById(rootView, id);
      if (workClassesAllRg == null) {
        break missingId;
      }

      id = R.id.work_create_time_tv;
      TextView workCreateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (workCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.work_device_name_tv;
      TextView workDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (workDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.work_device_no_tv;
      TextView workDeviceNoTv = ViewBindings.findChildViewById(rootView, id);
      if (workDeviceNoTv == null) {
        break missingId;
      }

      id = R.id.work_no_tv;
      TextView workNoTv = ViewBindings.findChildViewById(rootView, id);
      if (workNoTv == null) {
        break missingId;
      }

      id = R.id.work_plan_name_tv;
      TextView workPlanNameTv = ViewBindings.findChildViewById(rootView, id);
      if (workPlanNameTv == null) {
        break missingId;
      }

      id = R.id.work_plan_no_tv;
      TextView workPlanNoTv = ViewBindings.findChildViewById(rootView, id);
      if (workPlanNoTv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new WorkActivityHomeSpotCheckDetailLayoutBinding((LinearLayout) rootView,
          binding_actionBar, confirmBtn, recyclerView, saveBtn, workClassesAllKeyTv,
          workClassesAllRadio00, workClassesAllRadio01, workClassesAllRg, workCreateTimeTv,
          workDeviceNameTv, workDeviceNoTv, workNoTv, workPlanNameTv, workPlanNoTv);
    }
    // getResourceName turns the numeric id into package:type/name form, so a missing save button
    // is reported as com.talnovex.component_work:id/saveBtn rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
