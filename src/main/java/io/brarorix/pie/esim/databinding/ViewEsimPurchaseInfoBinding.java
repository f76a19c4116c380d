/*
 * Binds the eSim purchase info view: a flag image plus text views for region name, data limit,
 * start and expiry dates, price and struck-through price. inflate requires a parent and binds that
 * parent, because the layout's views are inflated straight into it; there is no single-argument
 * inflate. bind checks seven children in a fixed order and throws on the first one missing.
 */
package io.brarorix.pie.esim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import esimres.EsimIds;
import esimres.EsimLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEsimPurchaseInfoBinding implements ViewBinding {

    /**
     * Typed as a plain View because it is whatever view bind received. After inflate it is the
     * caller's parent ViewGroup, not a view created by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView dataLimitText;

    @NonNull
    public final TextView expiryDateText;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView regionsNameText;

    @NonNull
    public final TextView startDateText;

    @NonNull
    public final TextView strikedThroughPriceText;

    /**
     * The parameters follow the lookup order in bind, which is alphabetical by id name: data
     * limit, expiry date, flag, price, region name, start date, struck-through price.
     */
    private ViewEsimPurchaseInfoBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = view;
        this.dataLimitText = textView;
        this.expiryDateText = textView2;
        this.flagImage = imageView;
        this.priceText = textView3;
        this.regionsNameText = textView4;
        this.startDateText = textView5;
        this.strikedThroughPriceText = textView6;
    }

    @NonNull
    public static ViewEsimPurchaseInfoBinding bind(@NonNull View view) {
        // i is reassigned before each of the seven lookups. A failure at startDateText, for
        // example, reports that id and leaves strikedThroughPriceText unchecked.
        int i = EsimIds.dataLimitText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = EsimIds.expiryDateText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = EsimIds.flagImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = EsimIds.priceText;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = EsimIds.regionsNameText;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = EsimIds.startDateText;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView5 != null) {
                                i = EsimIds.strikedThroughPriceText;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView6 != null) {
                                    // No cast on the root: it is stored as the View that was
                                    // passed in.
                                    return new ViewEsimPurchaseInfoBinding(view, textView, textView2, imageView, textView3, textView4, textView5, textView6);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewEsimPurchaseInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The layout is merged into the parent, so the parent is bound.
            layoutInflater.inflate(EsimLayouts.viewEsimPurchaseInfo, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected before any inflation takes place.
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
