/*
 * Binds the refund header's views to a parent container: a balance text, a currency text, three
 * Buttons and two ImageViews. inflate adds the header layout to the given parent and then binds
 * that same parent, so the binding's root is the caller's ViewGroup rather than a new view. bind
 * is the only way to build an instance, and it succeeds only once all seven children are found.
 * Otherwise it throws, naming the first one missing.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRefundHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button addRefundMethodButton;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final Button donateButton;

  @NonNull
  public final ImageView intercomChatButton;

  @NonNull
  public final ImageView refundHistoryButton;

  @NonNull
  public final Button withdrawRefundButton;

  private ViewRefundHeaderBinding(@NonNull View rootView, @NonNull Button addRefundMethodButton,
      @NonNull TextView balanceText, @NonNull TextView currencyText, @NonNull Button donateButton,
      @NonNull ImageView intercomChatButton, @NonNull ImageView refundHistoryButton,
      @NonNull Button withdrawRefundButton) {
    this.rootView = rootView;
    this.addRefundMethodButton = addRefundMethodButton;
    this.balanceText = balanceText;
    this.currencyText = currencyText;
    this.donateButton = donateButton;
    this.intercomChatButton = intercomChatButton;
    this.refundHistoryButton = refundHistoryButton;
    this.withdrawRefundButton = withdrawRefundButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This explicit test gives a null parent a clear
    // NullPointerException before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, which is why this overload takes no
    // attach flag and there is no detached variant.
    inflater.inflate(Layouts.viewRefundHeader, parent);
    // Binding the parent rather than a fresh root means the lookups search everything under
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ViewRefundHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // A failed lookup jumps straight past construction with id still set. For example, a layout
    // lacking donateButton passes three lookups and reports donateButton's resource name.
    missingId: {
      id = ViewIds.addRefundMethodButton;
      Button addRefundMethodButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addRefundMethodButton == null) {
        break missingId;
      }

      id = ViewIds.balanceText;
      TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ViewIds.currencyText;
      TextView currencyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = ViewIds.donateButton;
      Button donateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = ViewIds.intercomChatButton;
      ImageView intercomChatButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (intercomChatButton == null) {
        break missingId;
      }

      id = ViewIds.refundHistoryButton;
      ImageView refundHistoryButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refundHistoryButton == null) {
        break missingId;
      }

      id = ViewIds.withdrawRefundButton;
      Button withdrawRefundButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (withdrawRefundButton == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type can serve as the
      // root.
      return new ViewRefundHeaderBinding(rootView, addRefundMethodButton, balanceText, currencyText,
          donateButton, intercomChatButton, refundHistoryButton, withdrawRefundButton);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
