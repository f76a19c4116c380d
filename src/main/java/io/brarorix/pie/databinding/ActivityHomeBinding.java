/*
 * Holds typed references to the views of the home activity layout. Callers get an instance from
 * inflate, which inflates the layout and passes the result to bind, or from bind directly on a
 * root that is already inflated. bind resolves each required child by id and fails fast if any is
 * missing, so every public field is non-null once construction succeeds.
 */
package io.brarorix.pie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import io.brarorix.pie.core.ui.DarkOverlay;
import io.brarorix.pie.core.ui.hover_notification.DonationHoverNotificationView;

import appres.AppIds;
import appres.AppLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills both this and mainView with the same FrameLayout instance.
     */
    private final FrameLayout rootView;

    @NonNull
    public final DarkOverlay darkOverlay;

    @NonNull
    public final DonationHoverNotificationView donationHoverNotificationView;

    @NonNull
    public final FragmentContainerView mainNavHostFragment;

    @NonNull
    public final FrameLayout mainView;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private ActivityHomeBinding(@NonNull FrameLayout frameLayout, @NonNull DarkOverlay darkOverlay, @NonNull DonationHoverNotificationView donationHoverNotificationView, @NonNull FragmentContainerView fragmentContainerView, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.darkOverlay = darkOverlay;
        this.donationHoverNotificationView = donationHoverNotificationView;
        this.mainNavHostFragment = fragmentContainerView;
        this.mainView = frameLayout2;
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        // i always holds the id of the view about to be looked up, so when a lookup returns null
        // the exception below names that first missing id. The lookups run in this order: dark
        // overlay, hover notification, nav host fragment.
        int i = AppIds.darkOverlay;
        DarkOverlay darkOverlay = (DarkOverlay) ViewBindings.findChildViewById(view, i);
        if (darkOverlay != null) {
            i = AppIds.donationHoverNotificationView;
            DonationHoverNotificationView donationHoverNotificationView = (DonationHoverNotificationView) ViewBindings.findChildViewById(view, i);
            if (donationHoverNotificationView != null) {
                i = AppIds.mainNavHostFragment;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
                if (fragmentContainerView != null) {
                    // The root view is also the main view.
                    FrameLayout frameLayout = (FrameLayout) view;
                    return new ActivityHomeBinding(frameLayout, darkOverlay, donationHoverNotificationView, fragmentContainerView, frameLayout);
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the int id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed for layout parameters, but attachToRoot is false, so attaching is
        // done by hand below. When z is true the parent must be non-null, because addView is
        // called on it.
        View inflate = layoutInflater.inflate(AppLayouts.activityHome, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
