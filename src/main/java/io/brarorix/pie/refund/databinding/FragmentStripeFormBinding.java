/*
 * Binds the Stripe card form layout, a FrameLayout root holding one CardMultilineWidget. bind
 * requires only that widget. If it is absent the call throws a NullPointerException naming
 * credit_card_widget; otherwise it returns the holder.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stripe.android.view.CardMultilineWidget;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStripeFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Stripe's multi-line card entry widget, found under credit_card_widget.
   */
  @NonNull
  public final CardMultilineWidget creditCardWidget;

  private FragmentStripeFormBinding(@NonNull FrameLayout root,
      @NonNull CardMultilineWidget creditCardWidget) {
    this.root = root;
    this.creditCardWidget = creditCardWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStripeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStripeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from parent without attaching. Attaching through addView afterwards
    // keeps bind working on the form's own root.
    View root = inflater.inflate(Layouts.fragment_stripe_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStripeFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.credit_card_widget;
      CardMultilineWidget creditCardWidget = ViewBindings.findChildViewById(rootView, id);
      if (creditCardWidget == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the widget lookup succeeds.
      return new FragmentStripeFormBinding((FrameLayout) rootView, creditCardWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
