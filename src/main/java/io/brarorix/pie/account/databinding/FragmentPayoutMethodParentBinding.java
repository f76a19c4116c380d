/*
 * Gives the payout method container screen typed access to its navigation host container and
 * toolbar. inflate builds the tree from the layout resource, and bind finds both views by id and
 * stores them with the LinearLayout root. Its ids come from the payout resource classes rather
 * than res.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;

import payout.LayoutIds;
import payout.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPayoutMethodParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested payout method navigation; this binding only keeps the container view and does
   * not touch the fragment inside it.
   */
  @NonNull
  public final FragmentContainerView payoutMethodNavHostFragment;

  @NonNull
  public final PieToolbar pieToolbar;

  private FragmentPayoutMethodParentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView payoutMethodNavHostFragment,
      @NonNull PieToolbar pieToolbar) {
    this.rootView = rootView;
    this.payoutMethodNavHostFragment = payoutMethodNavHostFragment;
    this.pieToolbar = pieToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutMethodParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutMethodParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout itself; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(LayoutIds.fragmentPayoutMethodParent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayoutMethodParentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.payoutMethodNavHostFragment;
      FragmentContainerView payoutMethodNavHostFragment =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodNavHostFragment == null) {
        break missingId;
      }

      id = ViewIds.pieToolbar;
      PieToolbar pieToolbar = (PieToolbar) ViewBindings.findChildViewById(rootView, id);
      if (pieToolbar == null) {
        break missingId;
      }

      return new FragmentPayoutMethodParentBinding((LinearLayout) rootView,
          payoutMethodNavHostFragment, pieToolbar);
    }
    // When both views are missing, only payoutMethodNavHostFragment is named because it is looked
    // up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
