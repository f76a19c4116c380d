/*
 * Binds a text-with-image review item into a caller's parent. inflate adds the layout to the
 * parent and binds the parent, so getRoot() returns that parent. The binding exposes a title, a
 * description, an edit Button, a RecyclerView and a sub-item LinearLayout, all found by bind
 * before construction. A missing one produces a NullPointerException carrying its resource name.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRefundReviewTextWithImageItemBinding implements ViewBinding {
  /**
   * Set from bind's argument without a cast. After inflate it is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button editButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout subItemsContainer;

  @NonNull
  public final TextView title;

  private ViewRefundReviewTextWithImageItemBinding(@NonNull View rootView,
      @NonNull TextView description, @NonNull Button editButton,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout subItemsContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.editButton = editButton;
    this.recyclerView = recyclerView;
    this.subItemsContainer = subItemsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundReviewTextWithImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This throws for a null parent even though the parameter is annotated @NonNull, because the
    // annotation has no run-time effect.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload always attaches, so it returns nothing usable here and the parent is bound
    // next.
    inflater.inflate(Layouts.viewRefundReviewTextWithImageItem, parent);
    // Binding the parent means the lookups search everything under it, including views it held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewRefundReviewTextWithImageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Five lookups run in field order. For example, when recyclerView is absent, two pass and id
    // holds ViewIds.recyclerView.
    missingId: {
      id = ViewIds.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.editButton;
      Button editButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.subItemsContainer;
      LinearLayout subItemsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subItemsContainer == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The only construction path, reached after five non-null lookups.
      return new ViewRefundReviewTextWithImageItemBinding(rootView, description, editButton,
          recyclerView, subItemsContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
