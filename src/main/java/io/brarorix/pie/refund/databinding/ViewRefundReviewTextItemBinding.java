/*
 * Binds a text review item into a caller-supplied parent. inflate adds the layout to that parent
 * and then binds the parent itself, so getRoot() returns the parent. The binding exposes a title,
 * a description, an edit Button and a LinearLayout for sub-items. All four are resolved by bind,
 * which throws for the first one missing.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRefundReviewTextItemBinding implements ViewBinding {
  /**
   * Whatever view bind received. After inflate this is the caller's parent, not a view created by
   * this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button editButton;

  @NonNull
  public final LinearLayout subItemsContainer;

  @NonNull
  public final TextView title;

  private ViewRefundReviewTextItemBinding(@NonNull View rootView,
      @NonNull TextView description, @NonNull Button editButton,
      @NonNull LinearLayout subItemsContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.editButton = editButton;
    this.subItemsContainer = subItemsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundReviewTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with the message
    // "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so there is no choice about attaching.
    inflater.inflate(Layouts.viewRefundReviewTextItem, parent);
    // bind searches under parent, so the lookups also cover views parent already held.
    return bind(parent);
  }

  @NonNull
  public static ViewRefundReviewTextItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Lookups run in the order description, editButton, subItemsContainer, title. If both
    // editButton and title are absent, editButton is reported.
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

      return new ViewRefundReviewTextItemBinding(rootView, description, editButton,
          subItemsContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
