/*
 * Binds an offer layout that is inflated into a caller-supplied parent, exposing a
 * claimOfferButton text, an icon image, info and title texts and an offerDetailsButton text. The
 * parent serves as the binding's root. bind resolves the five children by ClassFilter id in
 * declared order and returns the holder, or it throws a NullPointerException naming the first id
 * not found.
 */
package io.brarorix.pie.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import resources.ClassFilter;
import resources.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOfferBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView claimOfferButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView offerDetailsButton;

  @NonNull
  public final TextView title;

  private ViewOfferBinding(@NonNull View rootView, @NonNull TextView claimOfferButton,
      @NonNull ImageView icon, @NonNull TextView info, @NonNull TextView offerDetailsButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.claimOfferButton = claimOfferButton;
    this.icon = icon;
    this.info = info;
    this.offerDetailsButton = offerDetailsButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfferBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException named "parent", before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so no separate addView is
    // needed.
    inflater.inflate(LayoutResources.viewOffer, parent);
    // Binding from parent makes getRoot return the caller's ViewGroup, and the ids are searched
    // among all of its children.
    return bind(parent);
  }

  @NonNull
  public static ViewOfferBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // The first null stops the checks: if info and title are both absent, only info is reported.
    missingId: {
      id = ClassFilter.claimOfferButton;
      TextView claimOfferButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (claimOfferButton == null) {
        break missingId;
      }

      id = ClassFilter.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ClassFilter.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ClassFilter.offerDetailsButton;
      TextView offerDetailsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsButton == null) {
        break missingId;
      }

      id = ClassFilter.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No root cast happens, so any View can serve as root; each child must match its declared
      // widget type.
      return new ViewOfferBinding(rootView, claimOfferButton, icon, info, offerDetailsButton,
          title);
    }
    // getResourceName converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
