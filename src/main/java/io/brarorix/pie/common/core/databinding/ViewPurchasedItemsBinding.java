/*
 * Binds a purchased-items layout inflated into a caller's parent, holding an order info text and a
 * view-items button. inflate attaches the layout to parent and binds parent. bind finds the text
 * first, then the button.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

public final class ViewPurchasedItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView orderInfo;

  @NonNull
  public final Button viewItemsButton;

  private ViewPurchasedItemsBinding(@NonNull final View rootView, @NonNull final TextView orderInfo,
      @NonNull final Button viewItemsButton) {
    this.rootView = rootView;
    this.orderInfo = orderInfo;
    this.viewItemsButton = viewItemsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewPurchasedItemsBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate call attach the views, which is why parent is bound.
    inflater.inflate(Layout2.purchasedItems, parent);
    return ViewPurchasedItemsBinding.bind(parent);
  }

  @NonNull
  public static ViewPurchasedItemsBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup so the error names whichever lookup failed first. A missing
    // orderInfo ends the search before viewItemsButton is tried.
    missingId: {
      id = ProcessingStatus.orderInfo;
      final TextView orderInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = ProcessingStatus.viewItemsButton;
      // A view under this id that is not a Button throws ClassCastException instead of the
      // missing-view error.
      final Button viewItemsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewItemsButton == null) {
        break missingId;
      }

      return new ViewPurchasedItemsBinding(rootView, orderInfo, viewItemsButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
