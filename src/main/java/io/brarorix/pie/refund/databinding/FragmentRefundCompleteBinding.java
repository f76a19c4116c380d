/*
 * Binds the refund-complete layout to typed fields so callers never call findViewById themselves.
 * Either inflate overload builds the views from the layout resource ResIdsG.fragmentRefundComplete
 * and passes the root to bind. bind looks up each required child by its ResIdsE id and creates the
 * immutable holder through the private constructor. A child that is not found ends in a
 * NullPointerException naming its id. The orderDetails child is kept as its own
 * ViewOrderDetailsBinding, so callers reach its inner views through that nested object rather than
 * through this class.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import oy.ResIdsE;
import oy.ResIdsG;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRefundCompleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView info;

    @NonNull
    public final Button liveChatButton;

    @NonNull
    public final Button okButton;

    /**
     * Nested binding built from the view found under ResIdsE.orderDetails, not that view itself;
     * its own fields give access to the included layout's children.
     */
    @NonNull
    public final ViewOrderDetailsBinding orderDetails;

    @NonNull
    public final Button payoutMethodButton;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null and none
     * changes after construction.
     */
    private FragmentRefundCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull Guideline guideline, @NonNull ImageView icon, @NonNull TextView info,
            @NonNull Button liveChatButton, @NonNull Button okButton,
            @NonNull ViewOrderDetailsBinding orderDetails, @NonNull Button payoutMethodButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.guideline = guideline;
        this.icon = icon;
        this.info = info;
        this.liveChatButton = liveChatButton;
        this.okButton = okButton;
        this.orderDetails = orderDetails;
        this.payoutMethodButton = payoutMethodButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentRefundCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so parent only supplies layout
     * parameters. Attaching is done afterwards with addView, so attachToParent true needs a
     * non-null parent, because parent is dereferenced there.
     */
    @NonNull
    public static FragmentRefundCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResIdsG.fragmentRefundComplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefundCompleteBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in field order, and the first null jumps past the return with id still
        // holding that lookup. Later views are then never searched.
        missingId: {
            id = ResIdsE.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResIdsE.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ResIdsE.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResIdsE.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = ResIdsE.liveChatButton;
            Button liveChatButton = ViewBindings.findChildViewById(rootView, id);
            if (liveChatButton == null) {
                break missingId;
            }

            id = ResIdsE.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = ResIdsE.orderDetails;
            // Found as a plain View and handed to ViewOrderDetailsBinding.bind. That nested call
            // runs before payoutMethodButton is checked.
            View orderDetails = ViewBindings.findChildViewById(rootView, id);
            if (orderDetails == null) {
                break missingId;
            }
            ViewOrderDetailsBinding binding_orderDetails = ViewOrderDetailsBinding.bind(orderDetails);

            id = ResIdsE.payoutMethodButton;
            Button payoutMethodButton = ViewBindings.findChildViewById(rootView, id);
            if (payoutMethodButton == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root type throws
            // ClassCastException here, after every lookup has passed.
            return new FragmentRefundCompleteBinding((ConstraintLayout) rootView, divider, guideline,
                    icon, info, liveChatButton, okButton, binding_orderDetails, payoutMethodButton);
        }
        // Reached only through a break. If divider and icon are both missing, divider is checked
        // first, so its name is the one in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
