/*
 * Holds typed references to the views of the scan_activity_whh_scan_layout layout. inflate creates
 * the view tree and passes it to bind, which looks up five child views by id and builds an
 * instance only when all of them are found. Otherwise bind throws a NullPointerException naming
 * the first missing id. The root must be a LinearLayout, as bind casts it.
 */
package com.talnovex.component_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.component_scan.R;

/**
 * A view binding for {@code scan_activity_whh_scan_layout.xml}.
 */
public final class ScanActivityWhhScanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final TextView scanBackTv;

  @NonNull
  public final FrameLayout scanContentFl;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final ImageView tvPicture;

  private ScanActivityWhhScanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLight, @NonNull TextView scanBackTv,
      @NonNull FrameLayout scanContentFl, @NonNull TextView tvLight,
      @NonNull ImageView tvPicture) {
    this.rootView = rootView;
    this.ivLight = ivLight;
    this.scanBackTv = scanBackTv;
    this.scanContentFl = scanContentFl;
    this.tvLight = tvLight;
    this.tvPicture = tvPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityWhhScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityWhhScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is what
    // bind needs. Attaching is then done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_activity_whh_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityWhhScanLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing
    // view's id, which is then turned into a resource name for the error message.
    missingId: {
      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.scan_back_tv;
      TextView scanBackTv = ViewBindings.findChildViewById(rootView, id);
      if (scanBackTv == null) {
        break missingId;
      }

      id = R.id.scan_content_fl;
      FrameLayout scanContentFl = ViewBindings.findChildViewById(rootView, id);
      if (scanContentFl == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      ImageView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      return new ScanActivityWhhScanLayoutBinding((LinearLayout) rootView, ivLight, scanBackTv,
          scanContentFl, tvLight, tvPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
