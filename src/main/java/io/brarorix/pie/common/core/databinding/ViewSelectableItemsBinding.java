/*
 * Inflates the selectable items layout straight into a parent view and keeps a typed reference to
 * the Flow helper found there. inflate adds the layout's children to the parent and then binds
 * over the parent itself, so getRoot returns that parent rather than a new view. bind throws a
 * NullPointerException naming the flow id when no such child exists.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

/**
 * Binding over a parent that holds the Flow helper laying out the selectable item buttons.
 */
public final class ViewSelectableItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow flowWidget;

  private ViewSelectableItemsBinding(@NonNull final View rootView, @NonNull final Flow flowWidget) {
    this.rootView = rootView;
    this.flowWidget = flowWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewSelectableItemsBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The parameter is marked non-null, but Java callers can still pass null. This check fails
    // early with the parameter's name instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The Flow is merged into parent, so parent is the root.
    inflater.inflate(Layout2.selectableItems, parent);
    return ViewSelectableItemsBinding.bind(parent);
  }

  @NonNull
  public static ViewSelectableItemsBinding bind(@NonNull final View rootView) {
    // The cast assumes the view with this id is a Flow. Any other view type under that id fails
    // with a ClassCastException before the null check is reached.
    final Flow flowWidget = (Flow) ViewBindings.findChildViewById(rootView, ProcessingStatus.flowWidget);
    if (flowWidget == null) {
      final String missingId = rootView.getResources().getResourceName(ProcessingStatus.flowWidget);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewSelectableItemsBinding(rootView, flowWidget);
  }
}
