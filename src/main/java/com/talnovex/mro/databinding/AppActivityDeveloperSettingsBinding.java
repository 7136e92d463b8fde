/*
 * Binding for the developer settings layout. inflate creates the view tree, and bind collects the
 * action bar and five child views by id. It returns them together or throws with the name of the
 * first id it cannot find. The action bar is not kept as a plain view but wrapped in its own
 * binding, so its children are reached through actionBar.
 */
package com.talnovex.mro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovex.component_ui.databinding.UiActionbarBindingLayoutBinding;
import com.talnovex.mro.R;

public final class AppActivityDeveloperSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiActionbarBindingLayoutBinding actionBar;

  @NonNull
  public final TextView currentIp;

  @NonNull
  public final EditText eTh5Url;

  @NonNull
  public final EditText ipCustomIp;

  @NonNull
  public final TextView tvScanJump;

  @NonNull
  public final TextView tvServerType;

  private AppActivityDeveloperSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull UiActionbarBindingLayoutBinding actionBar, @NonNull TextView currentIp,
      @NonNull EditText eTh5Url, @NonNull EditText ipCustomIp, @NonNull TextView tvScanJump,
      @NonNull TextView tvServerType) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.currentIp = currentIp;
    this.eTh5Url = eTh5Url;
    this.ipCustomIp = ipCustomIp;
    this.tvScanJump = tvScanJump;
    this.tvServerType = tvServerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand afterwards; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.app_activity_developer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDeveloperSettingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its id below.
    int id;
    missingId: {
      id = R.id.action_bar;
      // This is fetched as a plain View because the next step wraps it in the nested binding
      // rather than using it directly.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later id is missing,
      // this binding is dropped along with the exception.
      UiActionbarBindingLayoutBinding binding_actionBar = UiActionbarBindingLayoutBinding.bind(actionBar);

      id = R.id.currentIp;
      TextView currentIp = ViewBindings.findChildViewById(rootView, id);
      if (currentIp == null) {
        break missingId;
      }

      id = R.id.eTh5Url;
      EditText eTh5Url = ViewBindings.findChildViewById(rootView, id);
      if (eTh5Url == null) {
        break missingId;
      }

      id = R.id.ipCustomIp;
      EditText ipCustomIp = ViewBindings.findChildViewById(rootView, id);
      if (ipCustomIp == null) {
        break missingId;
      }

      id = R.id.tvScanJump;
      TextView tvScanJump = ViewBindings.findChildViewById(rootView, id);
      if (tvScanJump == null) {
        break missingId;
      }

      id = R.id.tvServerType;
      TextView tvServerType = ViewBindings.findChildViewById(rootView, id);
      if (tvServerType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed; a root of
      // another type throws ClassCastException at this point.
      return new AppActivityDeveloperSettingsBinding((LinearLayout) rootView, binding_actionBar,
          currentIp, eTh5Url, ipCustomIp, tvScanJump, tvServerType);
    }
    // The message names the first missing id in lookup order. For example, if both ipCustomIp and
    // tvServerType are absent, ipCustomIp is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
