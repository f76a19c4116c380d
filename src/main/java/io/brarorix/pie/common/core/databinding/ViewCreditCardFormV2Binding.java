/*
 * Binds a card-entry form layout inflated into a caller's parent, exposing card number, CVV,
 * expiry date and name inputs plus a horizontal guideline. inflate adds the layout's views to
 * parent, then bind searches parent for each of the five children in order. The binding only holds
 * these references in public fields for callers to read.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import io.brarorix.pie.core.ui.form.FormInput;
import io.brarorix.pie.core.ui.form.FormInputCreditCardCvv;
import io.brarorix.pie.core.ui.form.FormInputCreditCardExpiredDate;
import io.brarorix.pie.core.ui.form.FormInputCreditCardNumber;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

public final class ViewCreditCardFormV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FormInputCreditCardNumber cardNumberInput;

  @NonNull
  public final FormInputCreditCardCvv cvvInput;

  @NonNull
  public final FormInputCreditCardExpiredDate expireDateInput;

  @NonNull
  public final Guideline guidelineHorizontal50;

  @NonNull
  public final FormInput nameOnCardInput;

  private ViewCreditCardFormV2Binding(@NonNull final View rootView,
      @NonNull final FormInputCreditCardNumber cardNumberInput,
      @NonNull final FormInputCreditCardCvv cvvInput,
      @NonNull final FormInputCreditCardExpiredDate expireDateInput,
      @NonNull final Guideline guidelineHorizontal50,
      @NonNull final FormInput nameOnCardInput) {
    this.rootView = rootView;
    this.cardNumberInput = cardNumberInput;
    this.cvvInput = cvvInput;
    this.expireDateInput = expireDateInput;
    this.guidelineHorizontal50 = guidelineHorizontal50;
    this.nameOnCardInput = nameOnCardInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewCreditCardFormV2Binding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent means this overload attaches the inflated views to parent. So parent is
    // the view passed on to bind and later returned by getRoot.
    inflater.inflate(Layout2.creditCardFormV2, parent);
    return ViewCreditCardFormV2Binding.bind(parent);
  }

  @NonNull
  public static ViewCreditCardFormV2Binding bind(@NonNull final View rootView) {
    int id;
    // id is overwritten before each lookup so that, on a break, it still holds the id that found
    // nothing. For example, with the card number and CVV inputs present and the expiry input
    // absent, the error names expireDateInput and the guideline and name lookups never run.
    missingId: {
      id = ProcessingStatus.cardNumberInput;
      final FormInputCreditCardNumber cardNumberInput =
          (FormInputCreditCardNumber) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = ProcessingStatus.cvvInput;
      // Each cast expects the exact form input subtype. A view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      final FormInputCreditCardCvv cvvInput = (FormInputCreditCardCvv) ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = ProcessingStatus.expireDateInput;
      final FormInputCreditCardExpiredDate expireDateInput =
          (FormInputCreditCardExpiredDate) ViewBindings.findChildViewById(rootView, id);
      if (expireDateInput == null) {
        break missingId;
      }

      // The guideline is required just like the inputs, so a layout without it fails binding.
      id = ProcessingStatus.guidelineHorizontal50;
      final Guideline guidelineHorizontal50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal50 == null) {
        break missingId;
      }

      id = ProcessingStatus.nameOnCardInput;
      final FormInput nameOnCardInput = (FormInput) ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardInput == null) {
        break missingId;
      }

      return new ViewCreditCardFormV2Binding(rootView, cardNumberInput, cvvInput, expireDateInput,
          guidelineHorizontal50, nameOnCardInput);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
