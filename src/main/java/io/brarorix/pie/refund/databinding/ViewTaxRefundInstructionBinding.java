/*
 * Attaches the tax refund instruction layout to a given parent and wraps that parent as the
 * binding's root. No child views are looked up, so bind cannot fail on a missing view.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import oy.RefundLayouts;

import androidx.viewbinding.ViewBinding;

public final class ViewTaxRefundInstructionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewTaxRefundInstructionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaxRefundInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated content to it, and the parent,
    // not the content, becomes the root.
    inflater.inflate(RefundLayouts.viewTaxRefundInstruction, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTaxRefundInstructionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTaxRefundInstructionBinding(rootView);
  }
}
