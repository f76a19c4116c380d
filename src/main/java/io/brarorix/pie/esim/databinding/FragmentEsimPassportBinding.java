/*
 * Binds the eSim passport fragment layout: a LinearLayout holding a Compose host for the country
 * selection bottom sheet and the passport form and scanner view. bind checks both children in turn
 * and throws an exception naming the first one that is absent. inflate builds the layout and
 * routes it through bind.
 */
package io.brarorix.pie.esim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import io.brarorix.pie.proofs.ui.passport.custom.PassportFormAndScannerView;

import esimres.EsimIds;
import esimres.EsimLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEsimPassportBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView countrySelectionBottomSheet;

    @NonNull
    public final PassportFormAndScannerView passportFormAndScannerView;

    private FragmentEsimPassportBinding(@NonNull LinearLayout linearLayout, @NonNull ComposeView composeView, @NonNull PassportFormAndScannerView passportFormAndScannerView2) {
        this.rootView = linearLayout;
        this.countrySelectionBottomSheet = composeView;
        this.passportFormAndScannerView = passportFormAndScannerView2;
    }

    @NonNull
    public static FragmentEsimPassportBinding bind(@NonNull View view) {
        // A null from the Compose host lookup skips the scanner lookup, so i still holds this id
        // when the exception is built.
        int i = EsimIds.countrySelectionBottomSheet;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
        if (composeView != null) {
            i = EsimIds.passportFormAndScannerView;
            PassportFormAndScannerView passportFormAndScannerView2 = (PassportFormAndScannerView) ViewBindings.findChildViewById(view, i);
            if (passportFormAndScannerView2 != null) {
                // The root must be a LinearLayout; any other type fails the cast.
                return new FragmentEsimPassportBinding((LinearLayout) view, composeView, passportFormAndScannerView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentEsimPassportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEsimPassportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false here, and z decides whether addView is called afterwards. If z
        // is true and the parent is null, the addView call fails.
        View inflate = layoutInflater.inflate(EsimLayouts.fragmentEsimPassport, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
