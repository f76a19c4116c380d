/*
 * Binds the three ID'd views of the fragment_passport_proof layout, whose root is a LinearLayout.
 * inflate creates the tree detached, adds it to the parent only on request, and hands the root to
 * bind. bind finds countrySelectionBottomSheet, passportFormAndScannerView and title in that order
 * and throws a NullPointerException naming the first missing ID, so a returned binding has every
 * field set.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import io.brarorix.pie.proofs.ui.passport.custom.PassportFormAndScannerView;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPassportProofBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Compose host view; it shows nothing until content is set on it.
   */
  @NonNull
  public final ComposeView countrySelectionBottomSheet;

  @NonNull
  public final PassportFormAndScannerView passportFormAndScannerView;

  @NonNull
  public final TextView title;

  private FragmentPassportProofBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView countrySelectionBottomSheet,
      @NonNull PassportFormAndScannerView passportFormAndScannerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.countrySelectionBottomSheet = countrySelectionBottomSheet;
    this.passportFormAndScannerView = passportFormAndScannerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout's own root and not parent; parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_passport_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportProofBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block with id still set is how the code below learns which view was
    // missing.
    missingId: {
      id = R.id.countrySelectionBottomSheet;
      ComposeView countrySelectionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionBottomSheet == null) {
        break missingId;
      }

      id = R.id.passportFormAndScannerView;
      PassportFormAndScannerView passportFormAndScannerView = ViewBindings.findChildViewById(rootView, id);
      if (passportFormAndScannerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // bind must be given the layout's LinearLayout root; passing a child or a root of another
      // type fails this cast.
      return new FragmentPassportProofBinding((LinearLayout) rootView, countrySelectionBottomSheet,
          passportFormAndScannerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
