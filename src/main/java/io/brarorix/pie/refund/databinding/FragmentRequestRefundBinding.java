/*
 * Binds the request refund layout, whose FrameLayout root has no children referenced by id, so the
 * holder carries only that root. Both inflate paths end in bind, which rejects a null view and
 * then casts it.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.Layouts;

import androidx.viewbinding.ViewBinding;

public final class FragmentRequestRefundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private FragmentRequestRefundBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRequestRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.fragment_request_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestRefundBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and would
    // be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRequestRefundBinding((FrameLayout) rootView);
  }
}
