/*
 * Binds a layout holding a single RecyclerView, propertiesRecycler, which is inflated into the
 * caller's parent, so that parent is the root. bind looks up the recycler by its ClassFilter id
 * and throws a NullPointerException naming the id if it is absent.
 */
package io.brarorix.pie.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import resources.ClassFilter;
import resources.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPropertiesListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView propertiesRecycler;

  private ViewPropertiesListBinding(@NonNull View rootView,
      @NonNull RecyclerView propertiesRecycler) {
    this.rootView = rootView;
    this.propertiesRecycler = propertiesRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropertiesListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent by this inflate call, and bind then searches from parent.
    inflater.inflate(LayoutResources.viewPropertiesList, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPropertiesListBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = ClassFilter.propertiesRecycler;
      // Throws ClassCastException if a view with this id exists but is not a RecyclerView.
      RecyclerView propertiesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (propertiesRecycler == null) {
        break missingId;
      }

      return new ViewPropertiesListBinding(rootView, propertiesRecycler);
    }
    // With only one lookup, a failure here always names the propertiesRecycler id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
