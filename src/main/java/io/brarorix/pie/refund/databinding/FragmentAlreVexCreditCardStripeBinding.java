/*
 * Binds a credit-card entry layout with a LinearLayout root to ten typed fields: a card details
 * view, a ConstraintLayout Group and two Guidelines, a FrameLayout container, three text views, a
 * continue button and a Compose top bar. inflate creates the tree detached, optionally adds it to
 * the given parent, and passes the root to bind. bind finds the children by ID one after another,
 * in alphabetical field order, and gives up at the first one that is absent. The private
 * constructor runs only when all ten lookups succeed, so no binding exists with a null field.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import io.brarorix.pie.core.ui.creditcard.CreditCardDetailsView;

import refundresources.LayoutIds;
import refundresources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAlreVexCreditCardStripeBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView bottomInfoText;
    public final Button continueButton;
    public final CreditCardDetailsView creditCardDetailsView;
    /**
     * A ConstraintLayout Group helper; bind looks it up and null-checks it like any visible view,
     * so the layout must contain it.
     */
    public final Group creditCardFormGroup;
    public final TextView descriptionText;
    /**
     * guidelineEnd and guidelineStart are ConstraintLayout Guideline helpers that bind requires in
     * the same way as the visible views.
     */
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final TextView infoText;
    public final FrameLayout stripeFormFragmentContainer;
    public final ComposeView topBar;

    private FragmentAlreVexCreditCardStripeBinding(LinearLayout root, TextView bottomInfoText,
            Button continueButton, CreditCardDetailsView creditCardDetailsView, Group creditCardFormGroup,
            TextView descriptionText, Guideline guidelineEnd, Guideline guidelineStart, TextView infoText,
            FrameLayout stripeFormFragmentContainer, ComposeView topBar) {
        this.root = root;
        this.bottomInfoText = bottomInfoText;
        this.continueButton = continueButton;
        this.creditCardDetailsView = creditCardDetailsView;
        this.creditCardFormGroup = creditCardFormGroup;
        this.descriptionText = descriptionText;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.infoText = infoText;
        this.stripeFormFragmentContainer = stripeFormFragmentContainer;
        this.topBar = topBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no container layout params and nothing
     * attached.
     */
    public static FragmentAlreVexCreditCardStripeBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAlreVexCreditCardStripeBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout's own LinearLayout root, which bind
        // later casts; with true it would return the parent instead.
        View root = inflater.inflate(LayoutIds.fragmentAlreVexCreditCardStripe, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent ends in a NullPointerException from
            // addView.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAlreVexCreditCardStripeBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out past the constructor to the error code, with id holding
        // the ID that was not found; if the first six views exist but guidelineStart does not, the
        // message names guidelineStart and infoText, stripeFormFragmentContainer and topBar are
        // never searched.
        missingId: {
            id = ViewIds.bottomInfoText;
            TextView bottomInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomInfoText == null) {
                break missingId;
            }

            id = ViewIds.continueButton;
            Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = ViewIds.creditCardDetailsView;
            // Each cast assumes the found view has the declared class; a view of another type
            // under this ID raises ClassCastException instead of the missing-view error.
            CreditCardDetailsView creditCardDetailsView = (CreditCardDetailsView) ViewBindings.findChildViewById(rootView, id);
            if (creditCardDetailsView == null) {
                break missingId;
            }

            id = ViewIds.creditCardFormGroup;
            Group creditCardFormGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (creditCardFormGroup == null) {
                break missingId;
            }

            id = ViewIds.descriptionText;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = ViewIds.guidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = ViewIds.infoText;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = ViewIds.stripeFormFragmentContainer;
            // Bound as a plain FrameLayout; nothing here places content in it.
            FrameLayout stripeFormFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (stripeFormFragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.topBar;
            ComposeView topBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after all ten children are found, so a wrong
            // root type surfaces as ClassCastException at this point.
            return new FragmentAlreVexCreditCardStripeBinding((LinearLayout) rootView,
                                                                  bottomInfoText, continueButton,
                                                                  creditCardDetailsView,
                                                                  creditCardFormGroup,
                                                                  descriptionText, guidelineEnd,
                                                                  guidelineStart, infoText,
                                                                  stripeFormFragmentContainer,
                                                                  topBar);
        }
        // getResourceName turns the failing ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
