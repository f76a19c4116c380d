/*
 * Inflates or wraps the store filter screen, whose root is a LinearLayout, and exposes the
 * categories list, a toolbar and the done and reset buttons. Both inflate overloads build the
 * layout and pass its top view to bind. bind looks up the four children by ids held in ClassFilter
 * and either builds the binding or throws naming the first id not found. A root that is not a
 * LinearLayout fails the cast in bind.
 */
package io.brarorix.pie.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import b00.ClassFilter;
import b00.LayoutResources;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final PieToolbar pieToolbar;

  @NonNull
  public final Button resetButton;

  private FragmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoriesRecycler, @NonNull Button doneButton,
      @NonNull PieToolbar pieToolbar, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.categoriesRecycler = categoriesRecycler;
    this.doneButton = doneButton;
    this.pieToolbar = pieToolbar;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root is always the
    // layout's own view and not the parent.
    View root = inflater.inflate(LayoutResources.fragmentFilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Order of checks is categoriesRecycler, doneButton, pieToolbar, resetButton. If two are
    // missing, only the first is reported.
    missingId: {
      id = ClassFilter.categoriesRecycler;
      RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      id = ClassFilter.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ClassFilter.pieToolbar;
      PieToolbar pieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pieToolbar == null) {
        break missingId;
      }

      id = ClassFilter.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      return new FragmentFilterBinding((LinearLayout) rootView, categoriesRecycler, doneButton,
          pieToolbar, resetButton);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
