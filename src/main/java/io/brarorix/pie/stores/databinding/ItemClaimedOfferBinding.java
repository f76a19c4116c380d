/*
 * Inflates or wraps a claimed offer item: a LinearLayout with an icon, a property name and a
 * title. inflate builds the top view detached, adds it to parent only when asked, and calls bind.
 * bind looks up the three children by ids from ClassFilter and throws on the first missing one.
 * The icon and title ids are shared with the redeem offer dialog binding; each lookup searches
 * only below its own root.
 */
package io.brarorix.pie.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b00.ClassFilter;
import b00.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemClaimedOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView propertyName;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the one place that supplies the views.
   */
  private ItemClaimedOfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView propertyName, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.propertyName = propertyName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimedOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled after inflation, not by the inflater, so bind always receives the
    // item view itself.
    View root = inflater.inflate(LayoutResources.itemClaimedOffer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimedOfferBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = ClassFilter.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ClassFilter.propertyName;
      TextView propertyName = ViewBindings.findChildViewById(rootView, id);
      if (propertyName == null) {
        break missingId;
      }

      id = ClassFilter.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have passed.
      return new ItemClaimedOfferBinding((LinearLayout) rootView, icon, propertyName, title);
    }
    // id still holds whichever lookup failed, such as ClassFilter.propertyName if only the icon
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
