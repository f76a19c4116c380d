/*
 * Binds a marker layout: a LinearLayout root holding two ImageViews, merchantIcon and
 * merchantIconBackground, and the merchantNameText TextView. inflate produces the layout root and
 * passes it to bind. bind finds the three children by ClassFilter id in that order and returns the
 * holder, or it throws a NullPointerException naming the first one absent.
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

import resources.ClassFilter;
import resources.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapMarkerMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView merchantIcon;

  @NonNull
  public final ImageView merchantIconBackground;

  @NonNull
  public final TextView merchantNameText;

  private MapMarkerMerchantBinding(@NonNull LinearLayout rootView, @NonNull ImageView merchantIcon,
      @NonNull ImageView merchantIconBackground, @NonNull TextView merchantNameText) {
    this.rootView = rootView;
    this.merchantIcon = merchantIcon;
    this.merchantIconBackground = merchantIconBackground;
    this.merchantNameText = merchantNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which suits a view built on its own rather than placed into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the LinearLayout root as the returned view. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(LayoutResources.mapMarkerMerchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerMerchantBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // Example: if merchantIconBackground is missing, merchantIcon has been found, and the block
    // exits with id = ClassFilter.merchantIconBackground. merchantNameText is never checked, and
    // the message names the background id.
    missingId: {
      id = ClassFilter.merchantIcon;
      ImageView merchantIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (merchantIcon == null) {
        break missingId;
      }

      id = ClassFilter.merchantIconBackground;
      ImageView merchantIconBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (merchantIconBackground == null) {
        break missingId;
      }

      id = ClassFilter.merchantNameText;
      TextView merchantNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (merchantNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      return new MapMarkerMerchantBinding((LinearLayout) rootView, merchantIcon,
          merchantIconBackground, merchantNameText);
    }
    // The id is converted to its resource name so the message identifies which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
