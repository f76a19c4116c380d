/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a view of its own. It exposes the filterBadge text and the filter, list
 * and map image buttons. bind searches under whatever view it is given, in that order, and throws
 * a NullPointerException naming the first absent id. The only inflate overload requires a parent.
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

public final class ViewActionMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView filterBadge;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView listButton;

  @NonNull
  public final ImageView mapButton;

  private ViewActionMenuBinding(@NonNull View rootView, @NonNull TextView filterBadge,
      @NonNull ImageView filterButton, @NonNull ImageView listButton,
      @NonNull ImageView mapButton) {
    this.rootView = rootView;
    this.filterBadge = filterBadge;
    this.filterButton = filterButton;
    this.listButton = listButton;
    this.mapButton = mapButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because the lookups start from parent.
    inflater.inflate(LayoutResources.viewActionMenu, parent);
    // bind receives parent, so getRoot returns the caller's ViewGroup, and the ids are matched
    // among all of its children, including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static ViewActionMenuBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = ClassFilter.filterBadge;
      TextView filterBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }

      id = ClassFilter.filterButton;
      ImageView filterButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ClassFilter.listButton;
      ImageView listButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = ClassFilter.mapButton;
      ImageView mapButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      // The root is not cast, so any View works, unlike the CardView and LinearLayout bindings.
      return new ViewActionMenuBinding(rootView, filterBadge, filterButton, listButton, mapButton);
    }
    // Example: a missing listButton exits with id = ClassFilter.listButton, and the message names
    // it; mapButton is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
