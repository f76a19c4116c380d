/*
 * Binds the item_autocomplete layout, a FrameLayout root with one required TextView at name;
 * inflate creates the tree and bind returns the binding or throws if name is absent.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layout2;
import res.ProcessingStatus;

public final class ItemAutocompleteBinding implements ViewBinding {
  private final FrameLayout root;

  public final TextView name;

  /**
   * Only bind calls this, after the name lookup has succeeded.
   */
  private ItemAutocompleteBinding(FrameLayout root, TextView name) {
    this.root = root;
    this.name = name;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates an instance of {@link ItemAutocompleteBinding} from a layout inflater.
   */
  public static ItemAutocompleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ItemAutocompleteBinding} from a layout inflater and optionally
   * attaches it to the parent view group.
   */
  public static ItemAutocompleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when parent is given; parent then supplies layout params and is
    // attached only via addView, which needs a non-null parent.
    View root = inflater.inflate(Layout2.item_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds ID reference.
   */
  public static ItemAutocompleteBinding bind(View rootView) {
    int id;
    missingId: {
      id = ProcessingStatus.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAutocompleteBinding((FrameLayout) rootView, name);
    }
    // Reached only when the name lookup failed, so the message always ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
