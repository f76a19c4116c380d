/*
 * Gives typed access to the refund-expired layout, which has an icon, a live-chat button, an
 * order-details view and a text view. Either inflate overload creates the views from
 * ResIdsG.fragmentRefundExpired and passes the root to bind. bind resolves the four children by
 * their ResIdsE ids in turn and builds the holder. If one is absent, it throws a
 * NullPointerException carrying that id's resource name. The children and ids match the declined
 * binding, and only the layout resource differs.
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

public final class FragmentRefundExpiredBinding implements ViewBinding {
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
     * Reachable only from bind, which has already null-checked every argument, so callers can use
     * each field without checks.
     */
    private FragmentRefundExpiredBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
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
    public static FragmentRefundExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the view. addView does the attaching, and only when attachToParent
     * is true, in which case parent must not be null.
     */
    @NonNull
    public static FragmentRefundExpiredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResIdsG.fragmentRefundExpired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefundExpiredBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each step sets id first and then searches, so a break always leaves id naming the view
        // that was absent.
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

            // The requested type is OrderDetailsView. A view of another class under this id throws
            // ClassCastException here instead of falling through to the missing-view message.
            id = ResIdsE.orderDetails;
            OrderDetailsView orderDetails = ViewBindings.findChildViewById(rootView, id);
            if (orderDetails == null) {
                break missingId;
            }

            id = ResIdsE.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root has to be a LinearLayout, and the cast fails with ClassCastException for
            // any other root.
            return new FragmentRefundExpiredBinding((LinearLayout) rootView, icon, liveChatButton,
                    orderDetails, text);
        }
        // Only the first missing id is reported. With both icon and text absent, icon is the one
        // named, because it is searched first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
