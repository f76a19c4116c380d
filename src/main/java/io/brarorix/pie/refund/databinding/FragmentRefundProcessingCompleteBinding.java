/*
 * Binds the refund-processing-complete layout, a ScrollView holding eleven required children.
 * These are text views for a claim code, counter details and a list, two images, a divider and two
 * guidelines. Either inflate overload creates the views from
 * ResIdsG.fragmentRefundProcessingComplete and passes the root to bind. bind resolves the children
 * one by one by their ResIdsE ids in field order. It builds the holder only if all eleven are
 * found, and otherwise throws a NullPointerException naming the first missing id. None of the
 * fields is a Button, so the holder exposes no click target of its own.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import oy.ResIdsE;
import oy.ResIdsG;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRefundProcessingCompleteBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView claimCode;

    @NonNull
    public final TextView counterDescription;

    @NonNull
    public final ImageView counterLocationMap;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final View divider;

    /**
     * Guidelines are views in the hierarchy too, so they are looked up and required like any other
     * child even though they draw nothing.
     */
    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final TextView list;

    @NonNull
    public final TextView listTitle;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final TextView qrCodeDescription;

    /**
     * Argument order must match the order of the final constructor call in bind. Several arguments
     * share the TextView type, so swapping two of them would still compile but wire the wrong
     * views.
     */
    private FragmentRefundProcessingCompleteBinding(@NonNull ScrollView rootView,
            @NonNull TextView claimCode, @NonNull TextView counterDescription,
            @NonNull ImageView counterLocationMap, @NonNull TextView counterText,
            @NonNull View divider, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull TextView list, @NonNull TextView listTitle,
            @NonNull ImageView qrCode, @NonNull TextView qrCodeDescription) {
        this.rootView = rootView;
        this.claimCode = claimCode;
        this.counterDescription = counterDescription;
        this.counterLocationMap = counterLocationMap;
        this.counterText = counterText;
        this.divider = divider;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.list = list;
        this.listTitle = listTitle;
        this.qrCode = qrCode;
        this.qrCodeDescription = qrCodeDescription;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRefundProcessingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only provides layout parameters. When
     * attachToParent is true, the root is then added with addView, which requires parent to be
     * non-null.
     */
    @NonNull
    public static FragmentRefundProcessingCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResIdsG.fragmentRefundProcessingComplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefundProcessingCompleteBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Eleven checks run in sequence. Each assigns id before searching, so a break leaves id
        // pointing at the absent view and skips all later lookups.
        missingId: {
            id = ResIdsE.claimCode;
            TextView claimCode = ViewBindings.findChildViewById(rootView, id);
            if (claimCode == null) {
                break missingId;
            }

            id = ResIdsE.counterDescription;
            TextView counterDescription = ViewBindings.findChildViewById(rootView, id);
            if (counterDescription == null) {
                break missingId;
            }

            id = ResIdsE.counterLocationMap;
            ImageView counterLocationMap = ViewBindings.findChildViewById(rootView, id);
            if (counterLocationMap == null) {
                break missingId;
            }

            id = ResIdsE.counterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = ResIdsE.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // guidelineEnd is checked before guidelineStart. If both are missing, the message
            // names guidelineEnd.
            id = ResIdsE.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = ResIdsE.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = ResIdsE.list;
            TextView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ResIdsE.listTitle;
            TextView listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            id = ResIdsE.qrCode;
            ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = ResIdsE.qrCodeDescription;
            TextView qrCodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeDescription == null) {
                break missingId;
            }

            // The cast requires the root to be a ScrollView. Any other root type throws
            // ClassCastException here after all eleven lookups have succeeded.
            return new FragmentRefundProcessingCompleteBinding((ScrollView) rootView, claimCode,
                    counterDescription, counterLocationMap, counterText, divider, guidelineEnd,
                    guidelineStart, list, listTitle, qrCode, qrCodeDescription);
        }
        // Reached only by a break. For example, with guidelineStart and qrCode both absent,
        // guidelineStart is searched earlier and is the id reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
