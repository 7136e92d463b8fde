/*
 * Holds typed, non-null references to fourteen children of an inflated layout whose root is a
 * LinearLayout: an action bar kept as its own nested binding, three ConstraintLayout groups with
 * their AppCompatTextViews, three title TextViews and a SmartRefreshLayout. The groups differ: 01
 * binds create and finish views, 02 adds a dispatch view, and 03 has only a finish view. inflate
 * passes the root to bind, which checks all fourteen ids in order and throws on the first one
 * absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talnovex.component_ui.databinding.UiActionbarBindingLayoutBinding;
import com.talnovex.component_work.R;

public final class WorkFragmentHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiActionbarBindingLayoutBinding actionBar;

  /**
   * home01CreateTv and home01FinishTv are found from the whole root, not from inside home01Root,
   * so their nesting in the layout does not matter to this binding.
   */
  @NonNull
  public final AppCompatTextView home01CreateTv;

  @NonNull
  public final AppCompatTextView home01FinishTv;

  @NonNull
  public final ConstraintLayout home01Root;

  @NonNull
  public final AppCompatTextView home02CreateTv;

  @NonNull
  public final AppCompatTextView home02DispatchTv;

  @NonNull
  public final AppCompatTextView home02FinishTv;

  @NonNull
  public final ConstraintLayout home02Root;

  @NonNull
  public final AppCompatTextView home03FinishTv;

  @NonNull
  public final ConstraintLayout home03Root;

  /**
   * The title fields come from ids spelled home_title01_tv and so on, without the underscore
   * before the digits that the home_01 ids carry; error messages show the id spelling.
   */
  @NonNull
  public final TextView homeTitle01Tv;

  @NonNull
  public final TextView homeTitle02Tv;

  @NonNull
  public final TextView homeTitle03Tv;

  /**
   * The refresh container here is a SmartRefreshLayout, so callers use that library's API on it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Stores its fifteen arguments, the root and fourteen children, in the order bind passes them;
   * being private, it is reached only through bind.
   */
  private WorkFragmentHomeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UiActionbarBindingLayoutBinding actionBar,
      @NonNull AppCompatTextView home01CreateTv, @NonNull AppCompatTextView home01FinishTv,
      @NonNull ConstraintLayout home01Root, @NonNull AppCompatTextView home02CreateTv,
      @NonNull AppCompatTextView home02DispatchTv, @NonNull AppCompatTextView home02FinishTv,
      @NonNull ConstraintLayout home02Root, @NonNull AppCompatTextView home03FinishTv,
      @NonNull ConstraintLayout home03Root, @NonNull TextView homeTitle01Tv,
      @NonNull TextView homeTitle02Tv, @NonNull TextView homeTitle03Tv,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.home01CreateTv = home01CreateTv;
    this.home01FinishTv = home01FinishTv;
    this.home01Root = home01Root;
    this.home02CreateTv = home02CreateTv;
    this.home02DispatchTv = home02DispatchTv;
    this.home02FinishTv = home02FinishTv;
    this.home02Root = home02Root;
    this.home03FinishTv = home03FinishTv;
    this.home03Root = home03Root;
    this.homeTitle01Tv = homeTitle01Tv;
    this.homeTitle02Tv = homeTitle02Tv;
    this.homeTitle03Tv = homeTitle03Tv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind needs;
    // with attach true it would return the parent instead.
    View root = inflater.inflate(R.layout.work_fragment_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups share one id variable. Each overwrites it before searching, so a break
    // leaves the id of the failing view for the message below.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the action bar is found, before the remaining
      // thirteen checks, and is dropped if a later check fails.
      UiActionbarBindingLayoutBinding binding_actionBar = UiActionbarBindingLayoutBinding.bind(actionBar);

      id = R.id.home_01_create_tv;
      AppCompatTextView home01CreateTv = ViewBindings.findChildViewById(rootView, id);
      if (home01CreateTv == null) {
        break missingId;
      }

      id = R.id.home_01_finish_tv;
      AppCompatTextView home01FinishTv = ViewBindings.findChildViewById(rootView, id);
      if (home01FinishTv == null) {
        break missingId;
      }

      id = R.id.home_01_root;
      ConstraintLayout home01Root = ViewBindings.findChildViewById(rootView, id);
      if (home01Root == null) {
        break missingId;
      }

      id = R.id.home_02_create_tv;
      AppCompatTextView home02CreateTv = ViewBindings.findChildViewById(rootView, id);
      if (home02CreateTv == null) {
        break missingId;
      }

      id = R.id.home_02_dispatch_tv;
      AppCompatTextView home02DispatchTv = ViewBindings.findChildViewById(rootView, id);
      if (home02DispatchTv == null) {
        break missingId;
      }

      id = R.id.home_02_finish_tv;
      AppCompatTextView home02FinishTv = ViewBindings.findChildViewById(rootView, id);
      if (home02FinishTv == null) {
        break missingId;
      }

      id = R.id.home_02_root;
      ConstraintLayout home02Root = ViewBindings.findChildViewById(rootView, id);
      if (home02Root == null) {
        break missingId;
      }

      id = R.id.home_03_finish_tv;
      AppCompatTextView home03FinishTv = ViewBindings.findChildViewById(rootView, id);
      if (home03FinishTv == null) {
        break missingId;
      }

      id = R.id.home_03_root;
      ConstraintLayout home03Root = ViewBindings.findChildViewById(rootView, id);
      if (home03Root == null) {
        break missingId;
      }

      id = R.id.home_title01_tv;
      TextView homeTitle01Tv = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle01Tv == null) {
        break missingId;
      }

      id = R.id.home_title02_tv;
      TextView homeTitle02Tv = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle02Tv == null) {
        break missingId;
      }

      id = R.id.home_title03_tv;
      TextView homeTitle03Tv = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle03Tv == null) {
        break missingId;
      }

      // The refresh layout is the last of the fourteen lookups, so it can be reported missing only
      // when all other ids resolved.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with a ClassCastException, even
      // though every child was found.
      return new WorkFragmentHomeLayoutBinding((LinearLayout) rootView, binding_actionBar,
          home01CreateTv, home01FinishTv, home01Root, home02CreateTv, home02DispatchTv,
          home02FinishTv, home02Root, home03FinishTv, home03Root, homeTitle01Tv, homeTitle02Tv,
          homeTitle03Tv, smartRefreshLayout);
    }
    // Example: if home_02_dispatch_tv is absent, the first four checks after the action bar pass
    // and the fifth breaks out. The message then names home_02_dispatch_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
