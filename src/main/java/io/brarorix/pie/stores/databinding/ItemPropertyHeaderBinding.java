/*
 * Wraps a layout whose root is a LinearLayout and exposes that one view both as the root and as
 * mainView. No child lookups happen, so bind only checks for null and casts. inflate produces the
 * root and delegates to bind.
 */
package io.brarorix.pie.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.LayoutResources;

import androidx.viewbinding.ViewBinding;

public final class ItemPropertyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainView;

  private ItemPropertyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not parent. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(LayoutResources.itemPropertyHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyHeaderBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException named "rootView" rather than at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainView and rootView end up as the same object, and a root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout mainView = (LinearLayout) rootView;

    return new ItemPropertyHeaderBinding((LinearLayout) rootView, mainView);
  }
}
