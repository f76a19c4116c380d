/*
 * Binds a credit-card details layout inflated into a caller's parent: a barrier, change and remove
 * buttons, and a details text. inflate adds the layout's views to parent and binds parent. bind
 * resolves the four children in a fixed order and stops at the first missing one.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

public final class ViewCreditCardDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier buttonsStartBarrier;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final Button removeButton;

  private ViewCreditCardDetailsBinding(@NonNull final View rootView,
      @NonNull final Barrier buttonsStartBarrier, @NonNull final Button changeButton,
      @NonNull final TextView detailsText, @NonNull final Button removeButton) {
    this.rootView = rootView;
    this.buttonsStartBarrier = buttonsStartBarrier;
    this.changeButton = changeButton;
    this.detailsText = detailsText;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewCreditCardDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent to this inflate overload attaches the inflated views to it. That
    // is why parent, rather than the returned view, is bound next.
    inflater.inflate(Layout2.creditCardDetails, parent);
    return ViewCreditCardDetailsBinding.bind(parent);
  }

  @NonNull
  public static ViewCreditCardDetailsBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run barrier, change button, details text, remove button. A break leaves id at the
    // failing lookup, so if changeButton is missing the message names changeButton and the later
    // views are never searched.
    missingId: {
      id = ProcessingStatus.buttonsStartBarrier;
      final Barrier buttonsStartBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (buttonsStartBarrier == null) {
        break missingId;
      }

      id = ProcessingStatus.changeButton;
      // A view carrying this id that is not a Button makes the cast throw ClassCastException
      // rather than reaching the missing-view path.
      final Button changeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = ProcessingStatus.detailsText;
      final TextView detailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = ProcessingStatus.removeButton;
      final Button removeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      return new ViewCreditCardDetailsBinding(rootView, buttonsStartBarrier, changeButton,
          detailsText, removeButton);
    }
    // Reached only through a break. The resource name of id is read from rootView's resources to
    // build the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
