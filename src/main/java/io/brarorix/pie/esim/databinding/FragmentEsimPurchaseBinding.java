/*
 * Binds the eSim purchase fragment layout: a FrameLayout containing a 3-D Secure web view, a card
 * entry form, the purchase button and the purchase info view. bind runs four id lookups in
 * sequence and builds the binding only when all of them succeed; otherwise it throws an exception
 * naming the first missing id. inflate produces the view tree and delegates to bind, so both entry
 * points yield fully populated fields.
 */
package io.brarorix.pie.esim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.brarorix.pie.core.ui.creditcard.CreditCard3DSecureWebView;
import io.brarorix.pie.core.ui.creditcard.CreditCardFormViewV2;
import io.brarorix.pie.esim.ui.purchase_old.custom.ESimPurchaseInfoViewOld;

import esimres.EsimIds;
import esimres.EsimLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEsimPurchaseBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final CreditCard3DSecureWebView creditCard3DSecureWebView;

    @NonNull
    public final CreditCardFormViewV2 creditCardFormView;

    @NonNull
    public final Button purchaseButton;

    @NonNull
    public final ESimPurchaseInfoViewOld purchaseInfoView;

    /**
     * The argument order matches bind's call: root, web view, form, button, info view. All are
     * stored unchanged.
     */
    private FragmentEsimPurchaseBinding(@NonNull FrameLayout frameLayout, @NonNull CreditCard3DSecureWebView creditCard3DSecureWebView2, @NonNull CreditCardFormViewV2 creditCardFormViewV2, @NonNull Button button, @NonNull ESimPurchaseInfoViewOld eSimPurchaseInfoViewOld) {
        this.rootView = frameLayout;
        this.creditCard3DSecureWebView = creditCard3DSecureWebView2;
        this.creditCardFormView = creditCardFormViewV2;
        this.purchaseButton = button;
        this.purchaseInfoView = eSimPurchaseInfoViewOld;
    }

    @NonNull
    public static FragmentEsimPurchaseBinding bind(@NonNull View view) {
        // Example: if the form view is missing, i was set to creditCardFormView before that
        // lookup. The button and info lookups never run, and the message names the
        // creditCardFormView resource.
        int i = EsimIds.creditCard3DSecureWebView;
        CreditCard3DSecureWebView creditCard3DSecureWebView2 = (CreditCard3DSecureWebView) ViewBindings.findChildViewById(view, i);
        if (creditCard3DSecureWebView2 != null) {
            i = EsimIds.creditCardFormView;
            CreditCardFormViewV2 creditCardFormViewV2 = (CreditCardFormViewV2) ViewBindings.findChildViewById(view, i);
            if (creditCardFormViewV2 != null) {
                i = EsimIds.purchaseButton;
                Button button = (Button) ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    i = EsimIds.purchaseInfoView;
                    ESimPurchaseInfoViewOld eSimPurchaseInfoViewOld = (ESimPurchaseInfoViewOld) ViewBindings.findChildViewById(view, i);
                    if (eSimPurchaseInfoViewOld != null) {
                        // The root view itself is cast to FrameLayout and becomes the value
                        // getRoot returns.
                        return new FragmentEsimPurchaseBinding((FrameLayout) view, creditCard3DSecureWebView2, creditCardFormViewV2, button, eSimPurchaseInfoViewOld);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentEsimPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEsimPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent while leaving attachToRoot false lets the inflater use it for layout
        // params without adding the view. z then controls a manual addView, which requires a
        // non-null parent.
        View inflate = layoutInflater.inflate(EsimLayouts.fragmentEsimPurchase, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
