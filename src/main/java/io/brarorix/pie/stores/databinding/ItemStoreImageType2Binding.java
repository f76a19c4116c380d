/*
 * Binds a LinearLayout-rooted row of three SquareImageView children, kept as final fields. inflate
 * produces the layout root and hands it to bind. bind resolves the images by their ClassFilter ids
 * in the order 1, 2, 3 and returns the holder only if all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemStoreImageType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView itemStoreImageType2Image1;

  @NonNull
  public final SquareImageView itemStoreImageType2Image2;

  @NonNull
  public final SquareImageView itemStoreImageType2Image3;

  private ItemStoreImageType2Binding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView itemStoreImageType2Image1,
      @NonNull SquareImageView itemStoreImageType2Image2,
      @NonNull SquareImageView itemStoreImageType2Image3) {
    this.rootView = rootView;
    this.itemStoreImageType2Image1 = itemStoreImageType2Image1;
    this.itemStoreImageType2Image2 = itemStoreImageType2Image2;
    this.itemStoreImageType2Image3 = itemStoreImageType2Image3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreImageType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreImageType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false. Attaching with a null parent
    // fails at addView, so a true flag requires a parent.
    View root = inflater.inflate(LayoutResources.itemStoreImageType2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreImageType2Binding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // Example: with image 1 absent, the block exits on the first check with id =
    // ClassFilter.itemStoreImageType2Image1. Images 2 and 3 are never looked up, and the error
    // names image 1.
    missingId: {
      id = ClassFilter.itemStoreImageType2Image1;
      SquareImageView itemStoreImageType2Image1 =
          (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemStoreImageType2Image1 == null) {
        break missingId;
      }

      id = ClassFilter.itemStoreImageType2Image2;
      SquareImageView itemStoreImageType2Image2 =
          (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemStoreImageType2Image2 == null) {
        break missingId;
      }

      id = ClassFilter.itemStoreImageType2Image3;
      SquareImageView itemStoreImageType2Image3 =
          (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemStoreImageType2Image3 == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout; other root types raise ClassCastException.
      return new ItemStoreImageType2Binding((LinearLayout) rootView, itemStoreImageType2Image1,
          itemStoreImageType2Image2, itemStoreImageType2Image3);
    }
    // The numeric id is turned into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
