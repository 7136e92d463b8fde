/*
 * Holds typed references to the login screen's views. inflate builds the layout and hands its root
 * to bind, which looks up each required child by id. bind then either returns a binding over all
 * of them or throws, naming the first id it could not find. The root must be a ConstraintLayout,
 * and container refers to that same root object.
 */
package com.talnovex.mro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.talnovex.mro.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView idcodetv;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final BLTextView login;

  @NonNull
  public final ImageView loginIv;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordKey;

  @NonNull
  public final TextView settingGoTv;

  @NonNull
  public final EditText username;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView idcodetv,
      @NonNull ProgressBar loading, @NonNull BLTextView login, @NonNull ImageView loginIv,
      @NonNull EditText password, @NonNull TextView passwordKey, @NonNull TextView settingGoTv,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.container = container;
    this.idcodetv = idcodetv;
    this.loading = loading;
    this.login = login;
    this.loginIv = loginIv;
    this.password = password;
    this.passwordKey = passwordKey;
    this.settingGoTv = settingGoTv;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so parent
    // only supplies layout params. Passing attachToParent true therefore needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its id below.
    int id;
    // The lookups run in a fixed order, so the first missing id decides the message. For example,
    // if both loading and password are absent, the exception names loading, because loading is
    // checked second and password fifth.
    missingId: {
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, before
      // any child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.idcodetv;
      TextView idcodetv = ViewBindings.findChildViewById(rootView, id);
      if (idcodetv == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      BLTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_iv;
      ImageView loginIv = ViewBindings.findChildViewById(rootView, id);
      if (loginIv == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_key;
      TextView passwordKey = ViewBindings.findChildViewById(rootView, id);
      if (passwordKey == null) {
        break missingId;
      }

      id = R.id.setting_go_tv;
      TextView settingGoTv = ViewBindings.findChildViewById(rootView, id);
      if (settingGoTv == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned a view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, container, idcodetv, loading,
          login, loginIv, password, passwordKey, settingGoTv, username);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
