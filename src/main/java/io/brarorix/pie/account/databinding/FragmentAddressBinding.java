/*
 * Gives the address screen typed access to its views. inflate builds the tree from the layout
 * resource and passes its root to bind, which finds the address form, country sheet, save button
 * and toolbar by id and stores them with the root in an immutable holder. Callers inflate once,
 * then read the public fields and return getRoot as the fragment's content.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;
import io.brarorix.pie.proofs.ui.address.AddressFormView;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressFormView addressFormView;

  @NonNull
  public final ComposeView countrySelectionBottomSheet;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final PieToolbar toolbar;

  private FragmentAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AddressFormView addressFormView, @NonNull ComposeView countrySelectionBottomSheet,
      @NonNull Button saveButton, @NonNull PieToolbar toolbar) {
    this.rootView = rootView;
    this.addressFormView = addressFormView;
    this.countrySelectionBottomSheet = countrySelectionBottomSheet;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters and the returned
    // view is the inflated root, not the parent. Attaching is done by hand below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(Layouts.fragmentAddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.addressFormView;
      AddressFormView addressFormView = (AddressFormView) ViewBindings.findChildViewById(rootView, id);
      if (addressFormView == null) {
        break missingId;
      }

      id = ViewIds.countrySelectionBottomSheet;
      ComposeView countrySelectionBottomSheet = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.saveButton;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      PieToolbar toolbar = (PieToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top-level type fails this cast with a
      // ClassCastException instead of the missing-view exception.
      return new FragmentAddressBinding((LinearLayout) rootView, addressFormView,
          countrySelectionBottomSheet, saveButton, toolbar);
    }
    // Lookups run in field order, so only the first missing view is named; with both saveButton
    // and toolbar absent, the message names saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
