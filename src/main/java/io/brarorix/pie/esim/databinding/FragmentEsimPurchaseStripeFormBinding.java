/*
 * Binds a layout whose FrameLayout root holds a single Stripe CardMultilineWidget for card entry.
 * inflate creates the view tree and bind checks for the widget, so creditCardWidget is non-null in
 * every instance.
 */
package io.brarorix.pie.esim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stripe.android.view.CardMultilineWidget;

import esimres.EsimIds;
import esimres.EsimLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEsimPurchaseStripeFormBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final CardMultilineWidget creditCardWidget;

    private FragmentEsimPurchaseStripeFormBinding(@NonNull FrameLayout frameLayout, @NonNull CardMultilineWidget cardMultilineWidget) {
        this.rootView = frameLayout;
        this.creditCardWidget = cardMultilineWidget;
    }

    @NonNull
    public static FragmentEsimPurchaseStripeFormBinding bind(@NonNull View view) {
        // With only one required child, the exception path can only name creditCardWidget.
        int i = EsimIds.creditCardWidget;
        CardMultilineWidget cardMultilineWidget = (CardMultilineWidget) ViewBindings.findChildViewById(view, i);
        if (cardMultilineWidget != null) {
            // The cast fails with ClassCastException if the root is not a FrameLayout.
            return new FragmentEsimPurchaseStripeFormBinding((FrameLayout) view, cardMultilineWidget);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentEsimPurchaseStripeFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent, so there are no layout params from a container and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEsimPurchaseStripeFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is never attached during inflation. With z true it is added to the parent
        // afterwards, so the parent must then be non-null.
        View inflate = layoutInflater.inflate(EsimLayouts.fragmentEsimPurchaseStripeForm, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
