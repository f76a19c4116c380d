/*
 * Binds a claim-order error layout with a LinearLayout root to an action button, a live chat
 * button, an icon, a text view and a PieToolbar. inflate creates the views unattached, adds them
 * to a parent on request and passes the root to bind. bind resolves each child by ID in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;

import refundresources.LayoutIds;
import refundresources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentClaimOrderErrorBinding implements ViewBinding {
    /**
     * Private, exposed through getRoot typed as LinearLayout.
     */
    private final LinearLayout root;
    public final Button actionButton;
    public final ImageView icon;
    public final Button liveChatButton;
    public final TextView text;
    public final PieToolbar toolbar;

    private FragmentClaimOrderErrorBinding(LinearLayout root, Button actionButton, ImageView icon,
            Button liveChatButton, TextView text, PieToolbar toolbar) {
        this.root = root;
        this.actionButton = actionButton;
        this.icon = icon;
        this.liveChatButton = liveChatButton;
        this.text = text;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent is given, so no container layout params are applied and nothing is attached.
     */
    public static FragmentClaimOrderErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentClaimOrderErrorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the LinearLayout root itself, which bind
        // needs, even when a parent is passed.
        View root = inflater.inflate(LayoutIds.fragmentClaimOrderError, parent, false);
        // A true attachToParent needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentClaimOrderErrorBinding bind(View rootView) {
        int id;
        // id tracks the current lookup; with actionButton and icon found but liveChatButton
        // missing, id stays at liveChatButton, text and toolbar are skipped, and that ID is
        // reported.
        missingId: {
            id = ViewIds.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.liveChatButton;
            Button liveChatButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (liveChatButton == null) {
                break missingId;
            }

            id = ViewIds.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // The view under this ID must be a PieToolbar or the cast raises ClassCastException.
            PieToolbar toolbar = (PieToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the LinearLayout cast fails for any
            // other root type.
            return new FragmentClaimOrderErrorBinding((LinearLayout) rootView, actionButton, icon,
                                                      liveChatButton, text, toolbar);
        }
        // getResourceName converts the missing ID to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
