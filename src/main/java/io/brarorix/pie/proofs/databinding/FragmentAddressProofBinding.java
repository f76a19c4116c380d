/*
 * Binds the address proof screen layout, whose root is a LinearLayout. It exposes a custom address
 * form, a continue button, a Compose bottom sheet host, two guidelines and three text views.
 * inflate builds the tree and passes the root to bind, which looks up all eight children in field
 * order and throws a NullPointerException naming the first one absent. The instance holds these
 * references for as long as the tree lives.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.proofs.ui.address.AddressFormView;

import proofs.LayoutIds;
import proofs.ViewIds;

public final class FragmentAddressProofBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressFormView addressFormView;

  @NonNull
  public final Button continueButton;

  /**
   * A ComposeView that hosts Compose content in this hierarchy; it stays empty until content is
   * set on it.
   */
  @NonNull
  public final ComposeView countrySelectionBottomSheet;

  @NonNull
  public final TextView description;

  /**
   * A zero-size, invisible anchor that ConstraintLayout children can be constrained to. It is
   * bound so its position can be changed in code.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private FragmentAddressProofBinding(@NonNull LinearLayout rootView,
      @NonNull AddressFormView addressFormView, @NonNull Button continueButton,
      @NonNull ComposeView countrySelectionBottomSheet, @NonNull TextView description,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull TextView info,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addressFormView = addressFormView;
    this.continueButton = continueButton;
    this.countrySelectionBottomSheet = countrySelectionBottomSheet;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; addView below does the attaching, so bind
    // gets the inflated root. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(LayoutIds.fragment_address_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressProofBinding bind(@NonNull View rootView) {
    int id;
    // Updated before each lookup so the failure path names the view that was not found.
    missingId: {
      id = ViewIds.addressFormView;
      // The result is cast to AddressFormView on assignment, so a child with this id but a
      // different class throws ClassCastException.
      AddressFormView addressFormView = ViewBindings.findChildViewById(rootView, id);
      if (addressFormView == null) {
        break missingId;
      }

      id = ViewIds.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.countrySelectionBottomSheet;
      ComposeView countrySelectionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewIds.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight lookups succeeded; casting the root throws ClassCastException if it is not a
      // LinearLayout.
      return new FragmentAddressProofBinding((LinearLayout) rootView, addressFormView,
          continueButton, countrySelectionBottomSheet, description, guidelineEnd, guidelineStart,
          info, title);
    }
    // Runs only after a break. getResourceName turns the stored id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
