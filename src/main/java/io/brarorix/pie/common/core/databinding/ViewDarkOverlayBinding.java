/*
 * Inflates a dark-overlay layout into a caller's parent and wraps that parent as the binding root,
 * with no child views to look up.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import yp.Layout2;

public final class ViewDarkOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewDarkOverlayBinding(@NonNull final View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewDarkOverlayBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views go into parent, so bind receives parent itself, not a separate root view.
    inflater.inflate(Layout2.darkOverlay, parent);
    return ViewDarkOverlayBinding.bind(parent);
  }

  @NonNull
  public static ViewDarkOverlayBinding bind(@NonNull final View rootView) {
    // This null check is the only validation bind performs, since no children are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewDarkOverlayBinding(rootView);
  }
}
