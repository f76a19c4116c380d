/*
 * Binds a LinearLayout-rooted row holding three SquareImageView children and exposes them as final
 * fields. inflate yields the layout root and passes it to bind. bind finds the three images by
 * ClassFilter id in the order 1, 2, 3 and either builds the holder or throws a
 * NullPointerException naming the first id not found.
 */
package io.brarorix.pie.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.ClassFilter;
import resources.LayoutResources;

import io.brarorix.pie.core.ui.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStoreImageType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView itemStoreImageType1Image1;

  @NonNull
  public final SquareImageView itemStoreImageType1Image2;

  @NonNull
  public final SquareImageView itemStoreImageType1Image3;

  private ItemStoreImageType1Binding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView itemStoreImageType1Image1,
      @NonNull SquareImageView itemStoreImageType1Image2,
      @NonNull SquareImageView itemStoreImageType1Image3) {
    this.rootView = rootView;
    this.itemStoreImageType1Image1 = itemStoreImageType1Image1;
    this.itemStoreImageType1Image2 = itemStoreImageType1Image2;
    this.itemStoreImageType1Image3 = itemStoreImageType1Image3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreImageType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreImageType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the LinearLayout root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutResources.itemStoreImageType1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreImageType1Binding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // If image 2 is missing, image 1 has been found but id holds
    // ClassFilter.itemStoreImageType1Image2 when the block exits. The error therefore names image
    // 2, and image 3 is never checked.
    missingId: {
      id = ClassFilter.itemStoreImageType1Image1;
      SquareImageView itemStoreImageType1Image1 =
          (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemStoreImageType1Image1 == null) {
        break missingId;
      }

      id = ClassFilter.itemStoreImageType1Image2;
      SquareImageView itemStoreImageType1Image2 =
          (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemStoreImageType1Image2 == null) {
        break missingId;
      }

      id = ClassFilter.itemStoreImageType1Image3;
      SquareImageView itemStoreImageType1Image3 =
          (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemStoreImageType1Image3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; each image must be a
      // SquareImageView or subclass.
      return new ItemStoreImageType1Binding((LinearLayout) rootView, itemStoreImageType1Image1,
          itemStoreImageType1Image2, itemStoreImageType1Image3);
    }
    // getResourceName converts the int id into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
