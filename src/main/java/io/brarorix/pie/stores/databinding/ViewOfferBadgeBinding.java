/*
 * Binds a badge layout with an icon image and a typeName text. The layout is inflated directly
 * into the caller's parent, so that parent becomes the root. bind finds the two children by
 * ClassFilter id, icon first, and returns the holder or throws a NullPointerException naming the
 * first missing id.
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

public final class ViewOfferBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView typeName;

  private ViewOfferBadgeBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.icon = icon;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfferBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it, and bind then searches from
    // parent.
    inflater.inflate(LayoutResources.viewOfferBadge, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOfferBadgeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    // If icon is absent, typeName is never looked up, and the message names the icon id.
    missingId: {
      id = ClassFilter.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ClassFilter.typeName;
      TextView typeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      return new ViewOfferBadgeBinding(rootView, icon, typeName);
    }
    // The id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
