/*
 * Gives typed access to a consent screen's views under a LinearLayout root: a continue button, a
 * credit-card info button, a terms info button, a description text, a terms checkbox view and a
 * Compose top bar. inflate builds the tree without attaching it, adds it to a parent only when
 * asked, and passes the root to bind. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. Because the constructor is private and
 * reached only after every check passes, a returned binding has all fields non-null.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import io.brarorix.pie.core.ui.CheckboxWithInfoView;

import refundresources.LayoutIds;
import refundresources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAlreVexConsentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed from View to
     * LinearLayout.
     */
    private final LinearLayout root;
    public final Button continueButton;
    public final Button creditCardInfoButton;
    public final TextView description;
    public final CheckboxWithInfoView termsCheckbox;
    public final Button termsInfoButton;
    public final ComposeView topBar;

    private FragmentAlreVexConsentBinding(LinearLayout root, Button continueButton,
            Button creditCardInfoButton, TextView description, CheckboxWithInfoView termsCheckbox,
            Button termsInfoButton, ComposeView topBar) {
        this.root = root;
        this.continueButton = continueButton;
        this.creditCardInfoButton = creditCardInfoButton;
        this.description = description;
        this.termsCheckbox = termsCheckbox;
        this.termsInfoButton = termsInfoButton;
        this.topBar = topBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a container and
     * is not attached anywhere.
     */
    public static FragmentAlreVexConsentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAlreVexConsentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so any parent only supplies layout params and the call
        // returns the inflated LinearLayout itself rather than the parent, which is what bind
        // needs.
        View root = inflater.inflate(LayoutIds.fragmentAlreVexConsent, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAlreVexConsentBinding bind(View rootView) {
        int id;
        // id holds the lookup in progress, so a break leaves the first missing ID in it; if
        // continueButton, creditCardInfoButton and description are found but termsCheckbox is not,
        // the error names termsCheckbox and the last two lookups never run.
        missingId: {
            id = ViewIds.continueButton;
            Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = ViewIds.creditCardInfoButton;
            Button creditCardInfoButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (creditCardInfoButton == null) {
                break missingId;
            }

            id = ViewIds.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = ViewIds.termsCheckbox;
            // The cast requires the view with this ID to be a CheckboxWithInfoView; a view of
            // another class raises ClassCastException rather than the missing-view error.
            CheckboxWithInfoView termsCheckbox = (CheckboxWithInfoView) ViewBindings.findChildViewById(rootView, id);
            if (termsCheckbox == null) {
                break missingId;
            }

            id = ViewIds.termsInfoButton;
            Button termsInfoButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (termsInfoButton == null) {
                break missingId;
            }

            id = ViewIds.topBar;
            ComposeView topBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // rootView is cast only after all six children are found; a root that is not a
            // LinearLayout then fails with ClassCastException.
            return new FragmentAlreVexConsentBinding((LinearLayout) rootView, continueButton,
                                                         creditCardInfoButton, description,
                                                         termsCheckbox, termsInfoButton, topBar);
        }
        // getResourceName maps the numeric ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
