/*
 * Gives the card entry screen typed access to its views. inflate builds the tree from the layout
 * resource, and bind finds the add-card button, two text views and the Stripe multiline card
 * widget by id, then stores them with the root in an immutable holder. The scroll container is the
 * root itself, so it needs no lookup, and callers read the public fields after one inflate or bind
 * call.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.stripe.android.view.CardMultilineWidget;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreditCardStripeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final TextView authChargeText;

  /**
   * Its id constant is ViewIds.credit_card_widget, so renaming this field does not change which
   * view is looked up.
   */
  @NonNull
  public final CardMultilineWidget creditCardWidget;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentCreditCardStripeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addCardButton, @NonNull TextView authChargeText,
      @NonNull CardMultilineWidget creditCardWidget, @NonNull TextView infoText,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.authChargeText = authChargeText;
    this.creditCardWidget = creditCardWidget;
    this.infoText = infoText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardStripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, which only lends layout parameters; the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layouts.fragmentCreditCardStripe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardStripeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.addCardButton;
      Button addCardButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = ViewIds.authChargeText;
      TextView authChargeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authChargeText == null) {
        break missingId;
      }

      id = ViewIds.credit_card_widget;
      CardMultilineWidget creditCardWidget = (CardMultilineWidget) ViewBindings.findChildViewById(rootView, id);
      if (creditCardWidget == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Reuses the root as scrollView, so both fields point at one NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentCreditCardStripeBinding((NestedScrollView) rootView, addCardButton,
          authChargeText, creditCardWidget, infoText, scrollView);
    }
    // getResourceName turns the numeric id of the first missing view into its package:type/entry
    // name. For example, a missing infoText after three successful lookups is reported by that
    // name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
