/*
 * Wraps a search-item layout whose root is itself a TextView, so the root and the label field are
 * the same view. Both inflate overloads end in bind, which casts the root.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import yp.Layout2;

public final class ViewSearchItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ViewSearchItemBinding(@NonNull final TextView rootView, @NonNull final TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewSearchItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return ViewSearchItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters. When attachToParent is
    // true, parent must be non-null for the addView call.
    final View root = inflater.inflate(Layout2.searchItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewSearchItemBinding.bind(root);
  }

  @NonNull
  public static ViewSearchItemBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is made: the root is cast to TextView and passed as both root and label. The
    // cast throws ClassCastException if the root is another class.
    final TextView label = (TextView) rootView;
    return new ViewSearchItemBinding(label, label);
  }
}
