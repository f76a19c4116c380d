/*
 * Binds the parent layout of the refund steps: a LinearLayout root holding a linear progress
 * indicator and a fragment container used as the steps' host. Either inflate overload creates the
 * views from ResIdsG.fragmentRefundStepsParent and passes the root to bind. bind exposes the root
 * under a second field name, looks up the two children by ResIdsE id and builds the holder. If
 * either child is absent, it throws a NullPointerException naming it.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import oy.ResIdsE;
import oy.ResIdsG;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRefundStepsParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root view itself, exposed publicly under this name, while rootView stays private behind
     * getRoot.
     */
    @NonNull
    public final LinearLayout fragmentRequestRefundParentVg;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final FragmentContainerView refundStepsNavHostFragment;

    private FragmentRefundStepsParentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fragmentRequestRefundParentVg,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull FragmentContainerView refundStepsNavHostFragment) {
        this.rootView = rootView;
        this.fragmentRequestRefundParentVg = fragmentRequestRefundParentVg;
        this.progressIndicator = progressIndicator;
        this.refundStepsNavHostFragment = refundStepsNavHostFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRefundStepsParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only supplies layout parameters during inflation. When attachToParent is true, the
     * root is then added with addView, so parent must not be null.
     */
    @NonNull
    public static FragmentRefundStepsParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResIdsG.fragmentRefundStepsParent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefundStepsParentBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The root is cast before the lookups, so a root that is not a LinearLayout fails with
            // ClassCastException before either child is searched.
            LinearLayout fragmentRequestRefundParentVg = (LinearLayout) rootView;

            // progressIndicator is checked before refundStepsNavHostFragment. If both are missing,
            // progressIndicator is the id reported.
            id = ResIdsE.progressIndicator;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = ResIdsE.refundStepsNavHostFragment;
            FragmentContainerView refundStepsNavHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (refundStepsNavHostFragment == null) {
                break missingId;
            }

            return new FragmentRefundStepsParentBinding((LinearLayout) rootView,
                    fragmentRequestRefundParentVg, progressIndicator, refundStepsNavHostFragment);
        }
        // Reached only after a break, with id still holding the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
