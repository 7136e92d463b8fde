/*
 * Binds the main home layout. inflate builds the view tree, and bind finds the FrameLayout and the
 * bottom navigation view by id, throwing a NullPointerException that names whichever one is
 * missing. The container field is the root view itself, so container and getRoot return the same
 * object.
 */
package com.talnovex.component_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnovex.component_work.R;

public final class WorkActivityMainHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final BottomNavigationView navView;

  private WorkActivityMainHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout containerFl,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.containerFl = containerFl;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects. parent must be
    // non-null when attachToParent is true, because it is then added by hand.
    View root = inflater.inflate(R.layout.work_activity_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityMainHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so breaking out leaves id naming the view that was not
    // found.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.container_fl;
      FrameLayout containerFl = ViewBindings.findChildViewById(rootView, id);
      if (containerFl == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the root is cast again here for the rootView
      // field.
      return new WorkActivityMainHomeBinding((LinearLayout) rootView, container, containerFl,
          navView);
    }
    // Converts the id to its resource name for the error text, for example
    // com.talnovex.component_work:id/nav_view when the navigation view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
