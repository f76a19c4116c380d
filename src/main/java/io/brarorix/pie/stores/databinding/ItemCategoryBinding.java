/*
 * Inflates or wraps a category item, a FrameLayout whose only required child is categoryCheckbox.
 * inflate produces the detached top view and passes it to bind. bind finds the checkbox by its
 * ClassFilter id and builds the binding, or throws naming the id.
 */
package io.brarorix.pie.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b00.ClassFilter;
import b00.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The checkbox is a descendant of the root, not the root itself.
   */
  @NonNull
  public final CheckBox categoryCheckbox;

  private ItemCategoryBinding(@NonNull FrameLayout rootView, @NonNull CheckBox categoryCheckbox) {
    this.rootView = rootView;
    this.categoryCheckbox = categoryCheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that container even though it is not
    // attached here.
    View root = inflater.inflate(LayoutResources.itemCategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = ClassFilter.categoryCheckbox;
      CheckBox categoryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (categoryCheckbox == null) {
        break missingId;
      }

      return new ItemCategoryBinding((FrameLayout) rootView, categoryCheckbox);
    }
    // Only reached when the checkbox lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
