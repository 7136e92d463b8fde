/*
 * Holds typed references to the views of a list item whose root is a LinearLayout holding two text
 * views. Both inflate overloads end in bind, which finds each required child by id and either
 * builds the holder or throws an exception naming the first id it could not find.
 */
package com.talnovex.component_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.component_work.R;

public final class WorkItemMyRectAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final LinearLayout itemMyRectRoot;

  @NonNull
  public final TextView itemTitleTv;

  private WorkItemMyRectAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContentTv, @NonNull LinearLayout itemMyRectRoot,
      @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemContentTv = itemContentTv;
    this.itemMyRectRoot = itemMyRectRoot;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemMyRectAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflater builds no layout params from the root's layout_
    // attributes, and the caller must add the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemMyRectAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params and root
    // stays the item view that bind needs. Attaching is done by hand below; attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.work_item_my_rect_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemMyRectAdapterLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so a break leaves id at the first missing child, and
    // the code after this block runs only then.
    missingId: {
      id = R.id.item_content_tv;
      TextView itemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTv == null) {
        break missingId;
      }

      // The root doubles as itemMyRectRoot, so this field and getRoot() return the same object; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout itemMyRectRoot = (LinearLayout) rootView;

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      return new WorkItemMyRectAdapterLayoutBinding((LinearLayout) rootView, itemContentTv,
          itemMyRectRoot, itemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
