/*
 * Binds a CardView item layout that carries the plain property card's texts and pin plus an
 * OfferBadge and an offer image, giving typed final references to eight children. inflate returns
 * the layout root to bind, which resolves each child by its ClassFilter id in declared order. bind
 * builds the holder only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing id. The OfferBadge cast means the element with that id must be an
 * OfferBadge or a subclass.
 */
package io.brarorix.pie.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import resources.ClassFilter;
import resources.LayoutResources;

import io.brarorix.pie.stores.ui.old.custom.OfferBadge;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPropertyWithOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final OfferBadge offerBadge;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final ImageView pinIcon;

  private ItemPropertyWithOfferDetailsBinding(@NonNull CardView rootView,
      @NonNull TextView addressText, @NonNull TextView categoryText,
      @NonNull TextView descriptionText, @NonNull TextView distanceText, @NonNull TextView nameText,
      @NonNull OfferBadge offerBadge, @NonNull ImageView offerImage, @NonNull ImageView pinIcon) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.categoryText = categoryText;
    this.descriptionText = descriptionText;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.offerBadge = offerBadge;
    this.offerImage = offerImage;
    this.pinIcon = pinIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyWithOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyWithOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflation keeps the returned view as the CardView root that bind
    // expects. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutResources.itemPropertyWithOfferDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyWithOfferDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = ClassFilter.addressText;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ClassFilter.categoryText;
      TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = ClassFilter.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ClassFilter.distanceText;
      TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = ClassFilter.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ClassFilter.offerBadge;
      // If a view with this id exists but is not an OfferBadge, the cast throws ClassCastException
      // instead of the missing-view error.
      OfferBadge offerBadge = (OfferBadge) ViewBindings.findChildViewById(rootView, id);
      if (offerBadge == null) {
        break missingId;
      }

      id = ClassFilter.offerImage;
      ImageView offerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = ClassFilter.pinIcon;
      ImageView pinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null, and the root cast requires a CardView.
      return new ItemPropertyWithOfferDetailsBinding((CardView) rootView, addressText, categoryText,
          descriptionText, distanceText, nameText, offerBadge, offerImage, pinIcon);
    }
    // For example, if offerImage is absent, the block exits after offerBadge succeeded, with id =
    // ClassFilter.offerImage. The message then carries that id's resource name, and pinIcon is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
