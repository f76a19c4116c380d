/*
 * Binds a single ImageView, pictureView, inside the item_photo layout, whose root is a
 * SquareFrameLayout. inflate builds the item detached, optionally adds it to a parent, and calls
 * bind, which throws a NullPointerException naming pictureView's ID if that view is absent and
 * otherwise returns a binding with both fields set.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.brarorix.pie.core.ui.SquareFrameLayout;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView pictureView;

  private ItemPhotoBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView pictureView) {
    this.rootView = rootView;
    this.pictureView = pictureView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the SquareFrameLayout root; a non-null parent is still
    // needed when attachToParent is true, for addView below.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pictureView;
      ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      // The view passed to bind must be the SquareFrameLayout root, or this cast throws
      // ClassCastException.
      return new ItemPhotoBinding((SquareFrameLayout) rootView, pictureView);
    }
    // Reached only when pictureView was not found; id still holds its resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
