/*
 * Binds a refund screen layout with a CoordinatorLayout root to nine typed fields: a plain anchor
 * view, an arrow image, an instruction view, a floating action button, a ConstraintLayout Group, a
 * RecyclerView, a header view, a NestedScrollView and a text view. inflate creates the tree
 * without attaching it, adds it to a parent when asked and passes the root to bind. bind looks up
 * the children by ID in alphabetical field order and stops at the first absent one with a
 * NullPointerException naming it. Only a complete set of nine views produces a binding.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.brarorix.pie.refund.ui.refund.custom.RefundHeaderView;
import io.brarorix.pie.refund.ui.refund.custom.TaxRefundInstructionView;

import refundresources.LayoutIds;
import refundresources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRefundBinding implements ViewBinding {
    /**
     * Private, returned by getRoot typed as CoordinatorLayout.
     */
    private final CoordinatorLayout root;
    /**
     * Typed as plain View, so any view class with this ID is accepted; its lookup is the only one
     * in bind without a cast.
     */
    public final View anchor;
    public final ImageView arrow;
    public final TaxRefundInstructionView instructionView;
    /**
     * A FloatingActionButton from the Material components library.
     */
    public final FloatingActionButton newRefundButton;
    /**
     * A ConstraintLayout Group helper that bind requires like any visible view.
     */
    public final Group noOrdersGroup;
    public final RecyclerView ordersList;
    public final RefundHeaderView refundHeader;
    public final NestedScrollView scrollView;
    public final TextView textView;

    private FragmentRefundBinding(CoordinatorLayout root, View anchor, ImageView arrow,
            TaxRefundInstructionView instructionView, FloatingActionButton newRefundButton, Group noOrdersGroup,
            RecyclerView ordersList, RefundHeaderView refundHeader, NestedScrollView scrollView, TextView textView) {
        this.root = root;
        this.anchor = anchor;
        this.arrow = arrow;
        this.instructionView = instructionView;
        this.newRefundButton = newRefundButton;
        this.noOrdersGroup = noOrdersGroup;
        this.ordersList = ordersList;
        this.refundHeader = refundHeader;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): no container layout params and no attaching.
     */
    public static FragmentRefundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRefundBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the inflated CoordinatorLayout, not the
        // parent, which is what bind casts.
        View root = inflater.inflate(LayoutIds.fragmentRefund, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRefundBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id; if the first five views are found but ordersList
        // is not, id stays at ordersList, refundHeader, scrollView and textView are never
        // searched, and the error names ordersList.
        missingId: {
            id = ViewIds.anchor;
            View anchor = ViewBindings.findChildViewById(rootView, id);
            if (anchor == null) {
                break missingId;
            }

            id = ViewIds.arrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = ViewIds.instructionView;
            // The casts here require the found views to be of these custom classes; a different
            // type under the ID gives ClassCastException instead of the missing-view error.
            TaxRefundInstructionView instructionView =
                (TaxRefundInstructionView) ViewBindings.findChildViewById(rootView, id);
            if (instructionView == null) {
                break missingId;
            }

            id = ViewIds.newRefundButton;
            FloatingActionButton newRefundButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (newRefundButton == null) {
                break missingId;
            }

            id = ViewIds.noOrdersGroup;
            Group noOrdersGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (noOrdersGroup == null) {
                break missingId;
            }

            id = ViewIds.ordersList;
            RecyclerView ordersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (ordersList == null) {
                break missingId;
            }

            id = ViewIds.refundHeader;
            RefundHeaderView refundHeader = (RefundHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (refundHeader == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            // Must be an androidx NestedScrollView; a platform ScrollView under this ID would fail
            // the cast.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The CoordinatorLayout cast runs only after all nine lookups succeed and fails for
            // any other root type.
            return new FragmentRefundBinding((CoordinatorLayout) rootView, anchor, arrow,
                                             instructionView, newRefundButton, noOrdersGroup,
                                             ordersList, refundHeader, scrollView, textView);
        }
        // getResourceName converts the missing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
