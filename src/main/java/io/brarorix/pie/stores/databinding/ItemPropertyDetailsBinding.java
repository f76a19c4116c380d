/*
 * Binds a CardView-rooted item layout to typed references for six children: the address, category,
 * description, distance and name texts and a pin image. Both inflate overloads produce the layout
 * root and hand it to bind. bind looks up each child by its ClassFilter id in a fixed order and
 * returns an immutable holder, or it throws a NullPointerException naming the first absent id.
 * bind can also be called on a view inflated elsewhere, provided it is a CardView containing all
 * six children.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPropertyDetailsBinding implements ViewBinding {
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
  public final ImageView pinIcon;

  private ItemPropertyDetailsBinding(@NonNull CardView rootView, @NonNull TextView addressText,
      @NonNull TextView categoryText, @NonNull TextView descriptionText,
      @NonNull TextView distanceText, @NonNull TextView nameText, @NonNull ImageView pinIcon) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.categoryText = categoryText;
    this.descriptionText = descriptionText;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.pinIcon = pinIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while
    // still returning the layout's own root. Attaching here would return parent instead, which
    // bind would then cast to CardView. A true attachToParent needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(LayoutResources.itemPropertyDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // Lookups run in declared order and stop at the first null, so if both nameText and pinIcon
    // are absent, only nameText is reported.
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

      id = ClassFilter.pinIcon;
      ImageView pinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a CardView; any other type raises
      // ClassCastException rather than the missing-view error.
      return new ItemPropertyDetailsBinding((CardView) rootView, addressText, categoryText,
          descriptionText, distanceText, nameText, pinIcon);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing categoryText exits with id = ClassFilter.categoryText, and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
