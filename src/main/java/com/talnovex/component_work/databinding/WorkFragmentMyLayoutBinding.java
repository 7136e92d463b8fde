/*
 * Holds typed, non-null references to twelve children of an inflated layout whose root is a
 * LinearLayout: three ConstraintLayout groups, three RecyclerViews, a PageRefreshLayout, the
 * userNameTv TextView, three title TextViews and an AppCompatTextView. No action bar is bound
 * here. inflate passes the root to bind, which checks all twelve ids in order and throws on the
 * first one absent. The private constructor therefore only ever receives found views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.talnovex.component_work.R;

public final class WorkFragmentMyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed AppCompatTextView, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView logoutTv;

  @NonNull
  public final ConstraintLayout myPointRoot;

  @NonNull
  public final ConstraintLayout myPushRoot;

  @NonNull
  public final TextView myTitle01Tv;

  @NonNull
  public final TextView myTitle02Tv;

  @NonNull
  public final TextView myTitle03Tv;

  @NonNull
  public final ConstraintLayout myWorkRoot;

  @NonNull
  public final PageRefreshLayout pageRefreshLayout;

  /**
   * pointRecyclerview, pushRecyclerview and workRecyclerview are three separate lists; nothing
   * here sets an adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView pointRecyclerview;

  @NonNull
  public final RecyclerView pushRecyclerview;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final RecyclerView workRecyclerview;

  private WorkFragmentMyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView logoutTv, @NonNull ConstraintLayout myPointRoot,
      @NonNull ConstraintLayout myPushRoot, @NonNull TextView myTitle01Tv,
      @NonNull TextView myTitle02Tv, @NonNull TextView myTitle03Tv,
      @NonNull ConstraintLayout myWorkRoot, @NonNull PageRefreshLayout pageRefreshLayout,
      @NonNull RecyclerView pointRecyclerview, @NonNull RecyclerView pushRecyclerview,
      @NonNull TextView userNameTv, @NonNull RecyclerView workRecyclerview) {
    // Stores the root and the twelve children exactly as bind found them; no view is created or
    // changed here.
    this.rootView = rootView;
    this.logoutTv = logoutTv;
    this.myPointRoot = myPointRoot;
    this.myPushRoot = myPushRoot;
    this.myTitle01Tv = myTitle01Tv;
    this.myTitle02Tv = myTitle02Tv;
    this.myTitle03Tv = myTitle03Tv;
    this.myWorkRoot = myWorkRoot;
    this.pageRefreshLayout = pageRefreshLayout;
    this.pointRecyclerview = pointRecyclerview;
    this.pushRecyclerview = pushRecyclerview;
    this.userNameTv = userNameTv;
    this.workRecyclerview = workRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentMyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires; a non-null
    // parent still gives it layout params.
    View root = inflater.inflate(R.layout.work_fragment_my_layout, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a parent, since this line calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentMyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits on the first missing view with id left pointing at it, so later lookups
    // never run.
    missingId: {
      id = R.id.logoutTv;
      AppCompatTextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.myPointRoot;
      ConstraintLayout myPointRoot = ViewBindings.findChildViewById(rootView, id);
      if (myPointRoot == null) {
        break missingId;
      }

      id = R.id.myPushRoot;
      ConstraintLayout myPushRoot = ViewBindings.findChildViewById(rootView, id);
      if (myPushRoot == null) {
        break missingId;
      }

      // The title ids use my_title01_tv style names while most others here are camelCase, so an
      // error message may spell a view differently from its field.
      id = R.id.my_title01_tv;
      TextView myTitle01Tv = ViewBindings.findChildViewById(rootView, id);
      if (myTitle01Tv == null) {
        break missingId;
      }

      id = R.id.my_title02_tv;
      TextView myTitle02Tv = ViewBindings.findChildViewById(rootView, id);
      if (myTitle02Tv == null) {
        break missingId;
      }

      id = R.id.my_title03_tv;
      TextView myTitle03Tv = ViewBindings.findChildViewById(rootView, id);
      if (myTitle03Tv == null) {
        break missingId;
      }

      id = R.id.myWorkRoot;
      ConstraintLayout myWorkRoot = ViewBindings.findChildViewById(rootView, id);
      if (myWorkRoot == null) {
        break missingId;
      }

      id = R.id.pageRefreshLayout;
      PageRefreshLayout pageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageRefreshLayout == null) {
        break missingId;
      }

      // Three RecyclerView lookups run in a row, and a missing pushRecyclerview is reported only
      // if pointRecyclerview was found.
      id = R.id.pointRecyclerview;
      RecyclerView pointRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pointRecyclerview == null) {
        break missingId;
      }

      id = R.id.pushRecyclerview;
      RecyclerView pushRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pushRecyclerview == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.workRecyclerview;
      RecyclerView workRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (workRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; this is checked last, after all
      // twelve children.
      return new WorkFragmentMyLayoutBinding((LinearLayout) rootView, logoutTv, myPointRoot,
          myPushRoot, myTitle01Tv, myTitle02Tv, myTitle03Tv, myWorkRoot, pageRefreshLayout,
          pointRecyclerview, pushRecyclerview, userNameTv, workRecyclerview);
    }
    // Example: with logoutTv absent, the very first lookup breaks out, so the message names
    // logoutTv even if other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
