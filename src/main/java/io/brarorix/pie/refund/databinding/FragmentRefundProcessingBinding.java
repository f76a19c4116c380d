/*
 * Provides typed fields for the refund-processing layout: a continue button, a title, a
 * description and an icon under a ScrollView root. Either inflate overload builds the views from
 * ResIdsG.fragmentRefundProcessing and passes the root to bind. bind checks the four children one
 * after another by ResIdsE id and creates the holder only when all are present. Otherwise it
 * throws a NullPointerException naming the first absent id. getRoot returns that ScrollView, typed
 * as such, so callers need no cast.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oy.ResIdsE;
import oy.ResIdsG;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRefundProcessingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView redeemedIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Private, and fed only by bind after every lookup has succeeded, so each field is non-null
     * for the life of the holder.
     */
    private FragmentRefundProcessingBinding(@NonNull ScrollView rootView,
            @NonNull Button continueButton, @NonNull TextView descriptionText,
            @NonNull ImageView redeemedIcon, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.descriptionText = descriptionText;
        this.redeemedIcon = redeemedIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRefundProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated against parent for its layout parameters but left detached. It is
     * attached afterwards only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentRefundProcessingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResIdsG.fragmentRefundProcessing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefundProcessingBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in the order continueButton, descriptionText, redeemedIcon, titleText. The
        // first null exits the block, and the remaining ones are skipped.
        missingId: {
            id = ResIdsE.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = ResIdsE.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ResIdsE.redeemedIcon;
            ImageView redeemedIcon = ViewBindings.findChildViewById(rootView, id);
            if (redeemedIcon == null) {
                break missingId;
            }

            id = ResIdsE.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ScrollView. A root of any other type throws ClassCastException
            // here, even though every child was found.
            return new FragmentRefundProcessingBinding((ScrollView) rootView, continueButton,
                    descriptionText, redeemedIcon, titleText);
        }
        // The name comes from whichever id the failing step last set. If continueButton and
        // titleText are both missing, continueButton is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
