/*
 * Ties the refund-review layout to typed fields: two regulation checkboxes, a live-chat button,
 * the order-details view, a regulation view, an order-summary view, a nested scroll view, a submit
 * button and a title. Either inflate overload creates the views from ResIdsG.fragmentRefundReview
 * and passes the root to bind. bind takes the root itself as container, looks up the nine children
 * by ResIdsE id and builds the holder, or throws a NullPointerException naming the first absent
 * id. The order-details field is filled from the id ResIdsE.reviewOrderDetails, so that name, not
 * orderDetails, appears when it is missing.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import io.brarorix.pie.core.ui.CheckboxWithInfoView;
import io.brarorix.pie.refund.ui.refund_review.custom.RefundReviewRegulationView;
import io.brarorix.pie.refund.ui.refund_review.custom.RefundReviewView;
import io.brarorix.pie.refund.ui.refund_summary.custom.OrderDetailsView;

import oy.ResIdsE;
import oy.ResIdsG;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRefundReviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, exposed publicly, whereas rootView is reachable only through
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CheckboxWithInfoView globalRegulationsCheckbox;

    @NonNull
    public final CheckboxWithInfoView jpRegulationsCheckbox;

    @NonNull
    public final Button liveChatButton;

    /**
     * Filled from the id ResIdsE.reviewOrderDetails; the field name and the id differ.
     */
    @NonNull
    public final OrderDetailsView orderDetails;

    @NonNull
    public final RefundReviewRegulationView orderRegulationView;

    @NonNull
    public final RefundReviewView orderSummaryView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView title;

    /**
     * Private, and called only at the end of bind with every argument already checked, so no field
     * is ever null.
     */
    private FragmentRefundReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull CheckboxWithInfoView globalRegulationsCheckbox,
            @NonNull CheckboxWithInfoView jpRegulationsCheckbox, @NonNull Button liveChatButton,
            @NonNull OrderDetailsView orderDetails,
            @NonNull RefundReviewRegulationView orderRegulationView,
            @NonNull RefundReviewView orderSummaryView, @NonNull NestedScrollView scrollView,
            @NonNull Button submitButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.globalRegulationsCheckbox = globalRegulationsCheckbox;
        this.jpRegulationsCheckbox = jpRegulationsCheckbox;
        this.liveChatButton = liveChatButton;
        this.orderDetails = orderDetails;
        this.orderRegulationView = orderRegulationView;
        this.orderSummaryView = orderSummaryView;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRefundReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent only for layout parameters. Attaching happens afterwards with addView,
     * which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static FragmentRefundReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResIdsG.fragmentRefundReview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefundReviewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // From here each lookup sets id and then searches. The first null skips the remaining
            // lookups and the return.
            id = ResIdsE.globalRegulationsCheckbox;
            CheckboxWithInfoView globalRegulationsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (globalRegulationsCheckbox == null) {
                break missingId;
            }

            id = ResIdsE.jpRegulationsCheckbox;
            CheckboxWithInfoView jpRegulationsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (jpRegulationsCheckbox == null) {
                break missingId;
            }

            id = ResIdsE.liveChatButton;
            Button liveChatButton = ViewBindings.findChildViewById(rootView, id);
            if (liveChatButton == null) {
                break missingId;
            }

            // The id differs from the field name. If this view is missing, the message carries
            // reviewOrderDetails's resource name.
            id = ResIdsE.reviewOrderDetails;
            OrderDetailsView orderDetails = ViewBindings.findChildViewById(rootView, id);
            if (orderDetails == null) {
                break missingId;
            }

            id = ResIdsE.orderRegulationView;
            RefundReviewRegulationView orderRegulationView = ViewBindings.findChildViewById(rootView, id);
            if (orderRegulationView == null) {
                break missingId;
            }

            id = ResIdsE.orderSummaryView;
            RefundReviewView orderSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (orderSummaryView == null) {
                break missingId;
            }

            id = ResIdsE.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResIdsE.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResIdsE.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast again here; it is the same object already cast into container, so
            // this second cast always succeeds.
            return new FragmentRefundReviewBinding((ConstraintLayout) rootView, container,
                    globalRegulationsCheckbox, jpRegulationsCheckbox, liveChatButton, orderDetails,
                    orderRegulationView, orderSummaryView, scrollView, submitButton, title);
        }
        // The name comes from the id of the failing lookup. With both jpRegulationsCheckbox and
        // title missing, jpRegulationsCheckbox is reported, because it is searched first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
