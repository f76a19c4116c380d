/*
 * Ties the refund-declined layout to typed fields for an icon, a live-chat button, an
 * order-details view and a text view. Either inflate overload creates the views from
 * ResIdsG.fragmentRefundDeclined and passes the root to bind. bind finds each child by its ResIdsE
 * id in a fixed order, then either constructs the holder or throws a NullPointerException naming
 * the first id that was not found. orderDetails is the custom OrderDetailsView itself, looked up
 * directly under the root, not a nested binding.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.brarorix.pie.refund.ui.refund_summary.custom.OrderDetailsView;

import oy.ResIdsE;
import oy.ResIdsG;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRefundDeclinedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button liveChatButton;

    @NonNull
    public final OrderDetailsView orderDetails;

    @NonNull
    public final TextView text;

    /**
     * Private, so bind is the only way to obtain an instance, and it always passes views it has
     * already checked for null.
     */
    private FragmentRefundDeclinedBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull Button liveChatButton, @NonNull OrderDetailsView orderDetails,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.liveChatButton = liveChatButton;
        this.orderDetails = orderDetails;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRefundDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only lends layout parameters during inflation. The view is attached afterwards with
     * addView, so attachToParent true with a null parent fails at that call.
     */
    @NonNull
    public static FragmentRefundDeclinedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResIdsG.fragmentRefundDeclined, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefundDeclinedBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The first lookup that comes back null leaves the block with id still set to it. For
        // example, with liveChatButton missing, text is never searched.
        missingId: {
            id = ResIdsE.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResIdsE.liveChatButton;
            Button liveChatButton = ViewBindings.findChildViewById(rootView, id);
            if (liveChatButton == null) {
                break missingId;
            }

            id = ResIdsE.orderDetails;
            // findChildViewById returns whatever type is asked for. A view under this id that is
            // not an OrderDetailsView therefore fails at this assignment with ClassCastException,
            // not with the missing-view message.
            OrderDetailsView orderDetails = ViewBindings.findChildViewById(rootView, id);
            if (orderDetails == null) {
                break missingId;
            }

            id = ResIdsE.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and this cast is what enforces it.
            return new FragmentRefundDeclinedBinding((LinearLayout) rootView, icon, liveChatButton,
                    orderDetails, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
