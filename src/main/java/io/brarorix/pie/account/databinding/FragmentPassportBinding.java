/*
 * Gives the passport screen typed access to its views. inflate builds the tree from the layout
 * resource, and bind finds the country selection sheet, the combined passport form and scanner
 * view, and the toolbar by id. It stores them with the LinearLayout root in an immutable holder,
 * and callers inflate or bind once and then read the fields.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;
import io.brarorix.pie.proofs.ui.passport.custom.PassportFormAndScannerView;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPassportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView shows nothing until its content is set from code, so callers must set it after
   * binding.
   */
  @NonNull
  public final ComposeView countrySelectionBottomSheet;

  @NonNull
  public final PassportFormAndScannerView passportFormAndScannerView;

  @NonNull
  public final PieToolbar toolbar;

  private FragmentPassportBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView countrySelectionBottomSheet,
      @NonNull PassportFormAndScannerView passportFormAndScannerView,
      @NonNull PieToolbar toolbar) {
    this.rootView = rootView;
    this.countrySelectionBottomSheet = countrySelectionBottomSheet;
    this.passportFormAndScannerView = passportFormAndScannerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout parameters; addView below
    // attaches manually and needs a non-null parent.
    View root = inflater.inflate(Layouts.fragmentPassport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.countrySelectionBottomSheet;
      ComposeView countrySelectionBottomSheet = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.passportFormAndScannerView;
      // Each cast assumes the layout declares that exact type for the id; a mismatched type throws
      // ClassCastException, not the missing-view exception.
      PassportFormAndScannerView passportFormAndScannerView =
          (PassportFormAndScannerView) ViewBindings.findChildViewById(rootView, id);
      if (passportFormAndScannerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      PieToolbar toolbar = (PieToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPassportBinding((LinearLayout) rootView, countrySelectionBottomSheet,
          passportFormAndScannerView, toolbar);
    }
    // Reached only through break, so id always holds the first id whose lookup returned null; with
    // the toolbar missing, the message names the toolbar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
