/*
 * Holds typed, non-null references to four children of an inflated layout whose root is a
 * LinearLayout: an action bar kept as its own nested binding, a PageRefreshLayout, a RecyclerView
 * and a TabLayout. inflate hands the new root to bind. bind finds every id or throws, and only
 * then builds the instance through the private constructor.
 */
package com.talnovex.component_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnovex.component_ui.databinding.UiActionbarBindingLayoutBinding;
import com.talnovex.component_work.R;

public final class WorkActivitySpotCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiActionbarBindingLayoutBinding actionBar;

  @NonNull
  public final PageRefreshLayout pageRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tabLayout is found by id and stored like the other views; no tabs are added to it here.
   */
  @NonNull
  public final TabLayout tabLayout;

  private WorkActivitySpotCheckLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UiActionbarBindingLayoutBinding actionBar,
      @NonNull PageRefreshLayout pageRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.pageRefreshLayout = pageRefreshLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivitySpotCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivitySpotCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_activity_spot_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivitySpotCheckLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id left
    // at the view that was missing.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      UiActionbarBindingLayoutBinding binding_actionBar = UiActionbarBindingLayoutBinding.bind(actionBar);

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

      id = R.id.tabLayout;
      // The TabLayout is the fourth and last lookup, so it is reported missing only when the
      // action bar, refresh layout and recycler view were all found.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new WorkActivitySpotCheckLayoutBinding((LinearLayout) rootView, binding_actionBar,
          pageRefreshLayout, recyclerView, tabLayout);
    }
    // getResourceName turns the int id into its package:id/name string, so the message reads, for
    // example, Missing required view with ID: package:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
