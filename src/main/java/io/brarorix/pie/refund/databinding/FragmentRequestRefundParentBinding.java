/*
 * Binds the parent request refund screen: a CoordinatorLayout root holding a LinearLayout, a
 * PieToolbar and a FragmentContainerView. inflate always hands the new view to bind. bind resolves
 * the three children by id in order and constructs the holder only if all are found. The first
 * missing one produces a NullPointerException carrying its resource name. Unlike the summary
 * binding, no field aliases the root.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRequestRefundParentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LinearLayout fragmentRequestRefundParentVg;

  @NonNull
  public final PieToolbar pieToolbar;

  /**
   * The FragmentContainerView found under request_refund_nav_host_fragment; fragments are hosted
   * inside it.
   */
  @NonNull
  public final FragmentContainerView requestRefundNavHostFragment;

  private FragmentRequestRefundParentBinding(@NonNull CoordinatorLayout root,
      @NonNull LinearLayout fragmentRequestRefundParentVg, @NonNull PieToolbar pieToolbar,
      @NonNull FragmentContainerView requestRefundNavHostFragment) {
    this.root = root;
    this.fragmentRequestRefundParentVg = fragmentRequestRefundParentVg;
    this.pieToolbar = pieToolbar;
    this.requestRefundNavHostFragment = requestRefundNavHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRequestRefundParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestRefundParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw, so callers that attach must
    // pass a parent.
    View root = inflater.inflate(Layouts.fragment_request_refund_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestRefundParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With the toolbar and the container view both absent, the reported id is pie_toolbar, since
    // it is looked up first.
    missingId: {
      id = ViewIds.fragment_request_refund_parent_vg;
      LinearLayout fragmentRequestRefundParentVg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRequestRefundParentVg == null) {
        break missingId;
      }

      id = ViewIds.pie_toolbar;
      PieToolbar pieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pieToolbar == null) {
        break missingId;
      }

      id = ViewIds.request_refund_nav_host_fragment;
      FragmentContainerView requestRefundNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (requestRefundNavHostFragment == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type shows up only once the
      // missing-view checks have passed.
      return new FragmentRequestRefundParentBinding((CoordinatorLayout) rootView,
          fragmentRequestRefundParentVg, pieToolbar, requestRefundNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
