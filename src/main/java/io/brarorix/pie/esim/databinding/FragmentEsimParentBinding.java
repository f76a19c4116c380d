/*
 * Binds the eSim parent fragment layout: a ConstraintLayout root holding a bottom hover
 * notification, a nested navigation host fragment container and the toolbar. inflate creates the
 * layout and hands it to bind. bind looks up the three children by id and builds the binding only
 * when all of them are present.
 */
package io.brarorix.pie.esim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import io.brarorix.pie.core.ui.hover_notification.BottomHoverNotificationView;
import io.brarorix.pie.core.ui.toolbar.PieToolbar;

import esimres.EsimIds;
import esimres.EsimLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEsimParentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomHoverNotificationView bottomNotificationView;

    @NonNull
    public final FragmentContainerView eSimNavHostFragment;

    @NonNull
    public final PieToolbar pieToolbar;

    /**
     * Private, and bind is the only caller; it passes the root view cast to ConstraintLayout.
     */
    private FragmentEsimParentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BottomHoverNotificationView bottomHoverNotificationView, @NonNull FragmentContainerView fragmentContainerView, @NonNull PieToolbar pieToolbar2) {
        this.rootView = constraintLayout;
        this.bottomNotificationView = bottomHoverNotificationView;
        this.eSimNavHostFragment = fragmentContainerView;
        this.pieToolbar = pieToolbar2;
    }

    @NonNull
    public static FragmentEsimParentBinding bind(@NonNull View view) {
        // Each lookup first stores its id in i, so a failure reports the earliest missing view in
        // the order notification, nav host, toolbar.
        int i = EsimIds.bottomNotificationView;
        BottomHoverNotificationView bottomHoverNotificationView = (BottomHoverNotificationView) ViewBindings.findChildViewById(view, i);
        if (bottomHoverNotificationView != null) {
            i = EsimIds.eSimNavHostFragment;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
            if (fragmentContainerView != null) {
                i = EsimIds.pieToolbar;
                PieToolbar pieToolbar2 = (PieToolbar) ViewBindings.findChildViewById(view, i);
                if (pieToolbar2 != null) {
                    // The root cast throws ClassCastException if the bound view is not a
                    // ConstraintLayout.
                    return new FragmentEsimParentBinding((ConstraintLayout) view, bottomHoverNotificationView, fragmentContainerView, pieToolbar2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentEsimParentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEsimParentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches. With z true the view is added to the parent afterwards, which
        // needs a non-null parent.
        View inflate = layoutInflater.inflate(EsimLayouts.fragmentEsimParent, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
