/*
 * Binds a layout made of one FragmentContainerView, which serves both as the root and as
 * fragmentContainer. There are no child lookups: bind only rejects a null view and casts it. As a
 * result, inflate yields a binding whenever the inflated root has that type.
 */
package io.brarorix.pie.esim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import esimres.EsimLayouts;

import androidx.viewbinding.ViewBinding;

public final class FragmentEsimPurchaseStripeFormLayoutBinding implements ViewBinding {

    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentEsimPurchaseStripeFormLayoutBinding(@NonNull FragmentContainerView fragmentContainerView, @NonNull FragmentContainerView fragmentContainerView2) {
        this.rootView = fragmentContainerView;
        this.fragmentContainer = fragmentContainerView2;
    }

    @NonNull
    public static FragmentEsimPurchaseStripeFormLayoutBinding bind(@NonNull View view) {
        // Without this check, a null would pass the cast and be stored in both fields.
        if (view != null) {
            // The root view is itself the fragment container.
            FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
            return new FragmentEsimPurchaseStripeFormLayoutBinding(fragmentContainerView, fragmentContainerView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FragmentEsimPurchaseStripeFormLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEsimPurchaseStripeFormLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false. When z is true the inflated container is added to the parent, so
        // the parent must be non-null.
        View inflate = layoutInflater.inflate(EsimLayouts.fragmentEsimPurchaseStripeFormLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
