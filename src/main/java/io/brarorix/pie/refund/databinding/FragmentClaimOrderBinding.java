/*
 * Binds a claim-order layout whose root is a ScrollView to cancel and create-claim buttons, an
 * inner LinearLayout and an info text. The inflate overloads create the tree without attaching it,
 * optionally add it to a parent, and call bind. bind requires all four children and reports the
 * first missing ID through a NullPointerException.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import refundresources.LayoutIds;
import refundresources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentClaimOrderBinding implements ViewBinding {
    private final ScrollView root;
    public final Button cancelButton;
    /**
     * An inner LinearLayout found by ID inside the scrolling root; it is a separate view from
     * root.
     */
    public final LinearLayout content;
    public final Button createClaimButton;
    public final TextView info;

    private FragmentClaimOrderBinding(ScrollView root, Button cancelButton, LinearLayout content,
            Button createClaimButton, TextView info) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.content = content;
        this.createClaimButton = createClaimButton;
        this.info = info;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * With no parent the root is inflated without container layout params and left unattached.
     */
    public static FragmentClaimOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentClaimOrderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false plus a separate addView keeps the returned view as the inflated
        // ScrollView that bind casts.
        View root = inflater.inflate(LayoutIds.fragmentClaimOrder, parent, false);
        if (attachToParent) {
            // Fails with NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentClaimOrderBinding bind(View rootView) {
        int id;
        // Lookups run cancelButton, content, createClaimButton, info; if content is absent, id
        // stays at content and the last two are never searched.
        missingId: {
            id = ViewIds.cancelButton;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ViewIds.createClaimButton;
            Button createClaimButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (createClaimButton == null) {
                break missingId;
            }

            id = ViewIds.info;
            TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            // The ScrollView cast fails with ClassCastException for a root of any other type.
            return new FragmentClaimOrderBinding((ScrollView) rootView, cancelButton, content,
                                                 createClaimButton, info);
        }
        // Resolves the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
