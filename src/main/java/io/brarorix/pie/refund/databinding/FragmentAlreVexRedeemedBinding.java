/*
 * Binds a layout with a ScrollView root to a continue button, an icon and title and description
 * texts. inflate builds the tree unattached, adds it to a parent when asked, and forwards it to
 * bind. bind finds each child by ID in turn and throws a NullPointerException naming the first one
 * that is missing, so a returned binding has every field set.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import refundresources.LayoutIds;
import refundresources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAlreVexRedeemedBinding implements ViewBinding {
    /**
     * Exposed by getRoot with the narrower ScrollView type.
     */
    private final ScrollView root;
    public final Button continueButton;
    public final TextView descriptionText;
    public final ImageView redeemedIcon;
    public final TextView titleText;

    private FragmentAlreVexRedeemedBinding(ScrollView root, Button continueButton, TextView descriptionText,
            ImageView redeemedIcon, TextView titleText) {
        this.root = root;
        this.continueButton = continueButton;
        this.descriptionText = descriptionText;
        this.redeemedIcon = redeemedIcon;
        this.titleText = titleText;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Delegates with no parent and no attach, so the root has no container layout params.
     */
    public static FragmentAlreVexRedeemedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAlreVexRedeemedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated ScrollView rather than the
        // parent; attaching, if requested, is done next.
        View root = inflater.inflate(LayoutIds.fragmentAlreVexRedeemed, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAlreVexRedeemedBinding bind(View rootView) {
        int id;
        // If continueButton and descriptionText are found but redeemedIcon is not, id is left at
        // redeemedIcon, titleText is skipped, and the error reports redeemedIcon.
        missingId: {
            id = ViewIds.continueButton;
            Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = ViewIds.descriptionText;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.redeemedIcon;
            ImageView redeemedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redeemedIcon == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casting rootView raises ClassCastException if the root is not a ScrollView.
            return new FragmentAlreVexRedeemedBinding((ScrollView) rootView, continueButton,
                                                          descriptionText, redeemedIcon, titleText);
        }
        // getResourceName gives the readable name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
