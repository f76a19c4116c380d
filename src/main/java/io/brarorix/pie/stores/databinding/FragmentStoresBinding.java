/*
 * Inflates or wraps the stores screen, a FrameLayout holding an action menu, a map fragment
 * container and a properties list. inflate builds the layout and hands its top view to bind. bind
 * resolves the three children by ids from ClassFilter and fails fast on the first one absent. If a
 * view of another type sits at one of those ids, it fails with ClassCastException when assigned to
 * the typed local.
 */
package io.brarorix.pie.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b00.ClassFilter;
import b00.LayoutResources;

import io.brarorix.pie.stores.ui.old.custom.ActionMenu;
import io.brarorix.pie.stores.ui.old.properties.PropertiesList;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStoresBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionMenu actionMenu;

  /**
   * A child FrameLayout found by id, distinct from the root FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final PropertiesList propertiesList;

  private FragmentStoresBinding(@NonNull FrameLayout rootView, @NonNull ActionMenu actionMenu,
      @NonNull FrameLayout mapFragmentContainer, @NonNull PropertiesList propertiesList) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.mapFragmentContainer = mapFragmentContainer;
    this.propertiesList = propertiesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view returned is the layout's top view, which bind casts
    // to FrameLayout.
    View root = inflater.inflate(LayoutResources.fragmentStores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = ClassFilter.actionMenu;
      ActionMenu actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = ClassFilter.mapFragmentContainer;
      FrameLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = ClassFilter.propertiesList;
      PropertiesList propertiesList = ViewBindings.findChildViewById(rootView, id);
      if (propertiesList == null) {
        break missingId;
      }

      return new FragmentStoresBinding((FrameLayout) rootView, actionMenu, mapFragmentContainer,
          propertiesList);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
