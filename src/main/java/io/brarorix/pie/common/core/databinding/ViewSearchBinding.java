/*
 * Binds a search layout inflated into a caller's parent: a no-items label, a RecyclerView of
 * results and a Material SearchView. inflate attaches the views to parent and binds parent. bind
 * finds the three children in order, failing with the first missing view's resource name.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noItemsLabel;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final SearchView searchView;

  private ViewSearchBinding(@NonNull final View rootView, @NonNull final TextView noItemsLabel,
      @NonNull final RecyclerView searchResults, @NonNull final SearchView searchView) {
    this.rootView = rootView;
    this.noItemsLabel = noItemsLabel;
    this.searchResults = searchResults;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the views to it, and parent then
    // serves as the root.
    inflater.inflate(Layout2.search, parent);
    return ViewSearchBinding.bind(parent);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups go label, results list, search view. With the label present and searchResults
    // absent, the break leaves id at searchResults, so that name appears in the message and
    // searchView is never searched.
    missingId: {
      id = ProcessingStatus.noItemsLabel;
      final TextView noItemsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noItemsLabel == null) {
        break missingId;
      }

      id = ProcessingStatus.searchResults;
      final RecyclerView searchResults = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = ProcessingStatus.searchView;
      // The cast requires the Material SearchView class; a view of another type under this id
      // throws ClassCastException.
      final SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ViewSearchBinding(rootView, noItemsLabel, searchResults, searchView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
