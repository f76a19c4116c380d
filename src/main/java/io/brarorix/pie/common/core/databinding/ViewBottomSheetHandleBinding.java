/*
 * Wraps an inflated bottom-sheet handle layout whose root is a FrameLayout and that has no child
 * views to look up. Both inflate overloads end in bind, which casts the root and stores it.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import yp.Layout2;

public final class ViewBottomSheetHandleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewBottomSheetHandleBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewBottomSheetHandleBinding inflate(@NonNull final LayoutInflater inflater) {
    return ViewBottomSheetHandleBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetHandleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters. The next step
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    final View root = inflater.inflate(Layout2.bottomSheetHandle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewBottomSheetHandleBinding.bind(root);
  }

  @NonNull
  public static ViewBottomSheetHandleBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new ViewBottomSheetHandleBinding((FrameLayout) rootView);
  }
}
