/*
 * Binds the header row of the account settings menu, a layout that is one TextView. inflate
 * creates it and passes the root to bind, which wraps that view without looking up any children.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class ItemAccountSettingsMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemAccountSettingsMenuHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSettingsMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSettingsMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemAccountSettingsMenuHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSettingsMenuHeaderBinding bind(@NonNull View rootView) {
    // Fails at once with the parameter name when given a null root, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root view itself, so title and getRoot() refer to the same TextView; a root
    // of any other type throws ClassCastException here.
    TextView title = (TextView) rootView;

    return new ItemAccountSettingsMenuHeaderBinding((TextView) rootView, title);
  }
}
