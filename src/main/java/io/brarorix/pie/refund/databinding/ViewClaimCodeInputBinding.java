/*
 * Binds the claim code input layout. Its LinearLayout root is the only view referenced, exposed
 * both through getRoot and as container. No child lookups occur, so bind fails only on a null view
 * or a root of another type.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.Layouts;

import androidx.viewbinding.ViewBinding;

public final class ViewClaimCodeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  private ViewClaimCodeInputBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewClaimCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClaimCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.view_claim_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClaimCodeInputBinding bind(@NonNull View rootView) {
    // Needed because no lookup follows to reject a null root; casting null would succeed and the
    // null would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout container = (LinearLayout) rootView;

    return new ViewClaimCodeInputBinding((LinearLayout) rootView, container);
  }
}
