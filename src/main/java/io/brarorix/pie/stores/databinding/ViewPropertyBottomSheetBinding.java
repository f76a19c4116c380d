/*
 * Keeps direct references to the eleven child views of the property bottom sheet layout, so
 * callers look each view up once instead of calling findViewById repeatedly. An instance comes
 * either from an inflate overload, which inflates the layout from LayoutResources and then calls
 * bind, or from bind on a root that is already inflated. bind finds every view by its ClassFilter
 * id and builds the binding only when all of them exist. Otherwise it throws, naming the first id
 * it could not find.
 */
package io.brarorix.pie.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.brarorix.pie.stores.ui.old.custom.OfferView;

import resources.ClassFilter;
import resources.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the property bottom sheet: the scrolling sheet with the category, name, description,
 * address, featured offer and the store images list.
 */
public final class ViewPropertyBottomSheetBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the view handed to bind, which is not necessarily
   * bottomSheetLayout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View addressContainer;

  @NonNull
  public final TextView addressText;

  /**
   * The scrolling sheet is a child looked up by id, separate from the root.
   */
  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View imagesContainer;

  @NonNull
  public final TextView nameText;

  /**
   * findChildViewById is generic, so a view with this id that is not an OfferView fails with
   * ClassCastException at the assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final OfferView offerSection;

  @NonNull
  public final View progressIndicator;

  @NonNull
  public final RecyclerView storeImagesRecycler;

  private ViewPropertyBottomSheetBinding(@NonNull View rootView, @NonNull View addressContainer,
      @NonNull TextView addressText, @NonNull NestedScrollView bottomSheetLayout,
      @NonNull ImageView categoryImage, @NonNull TextView categoryText,
      @NonNull TextView descriptionText, @NonNull View imagesContainer, @NonNull TextView nameText,
      @NonNull OfferView offerSection, @NonNull View progressIndicator,
      @NonNull RecyclerView storeImagesRecycler) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressText = addressText;
    this.bottomSheetLayout = bottomSheetLayout;
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
    this.descriptionText = descriptionText;
    this.imagesContainer = imagesContainer;
    this.nameText = nameText;
    this.offerSection = offerSection;
    this.progressIndicator = progressIndicator;
    this.storeImagesRecycler = storeImagesRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropertyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropertyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot set to false even when attaching, so the returned
    // view is always the layout's own root and not the parent. The parent is still passed so the
    // root gets matching LayoutParams.
    View root = inflater.inflate(LayoutResources.viewPropertyBottomSheet, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a view fails the same way whether inflated
    // here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ViewPropertyBottomSheetBinding bind(@NonNull View rootView) {
    // Views are checked in field order; the first missing one is reported by resource name.
    int id;
    // Every null check breaks out of this labeled block and skips the return, landing on the throw
    // below with id still holding the id that failed.
    missingId: {
      // Ids come from ClassFilter, so they must match the ids used in the layout that
      // LayoutResources points to.
      id = ClassFilter.addressContainer;
      View addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = ClassFilter.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ClassFilter.bottomSheetLayout;
      NestedScrollView bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = ClassFilter.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = ClassFilter.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = ClassFilter.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ClassFilter.imagesContainer;
      View imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = ClassFilter.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ClassFilter.offerSection;
      OfferView offerSection = ViewBindings.findChildViewById(rootView, id);
      if (offerSection == null) {
        break missingId;
      }

      id = ClassFilter.progressIndicator;
      View progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ClassFilter.storeImagesRecycler;
      RecyclerView storeImagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeImagesRecycler == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ViewPropertyBottomSheetBinding(rootView, addressContainer, addressText,
          bottomSheetLayout, categoryImage, categoryText, descriptionText, imagesContainer,
          nameText, offerSection, progressIndicator, storeImagesRecycler);
    }
    // getResourceName gives the full package:type/entry name. For example, if nameText is absent,
    // id is still ClassFilter.nameText, and the message ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
