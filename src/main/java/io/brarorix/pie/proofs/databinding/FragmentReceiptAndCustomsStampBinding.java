/*
 * Binds the five ID'd views of the fragment_receipt_and_customs_stamp layout, whose root is a
 * ConstraintLayout. inflate creates the tree without attaching it, optionally adds it to a parent,
 * and then calls bind. bind looks up amount, continueButton, lostReceiptButton, photosView and
 * storeName in that order; the first null result skips the constructor and throws a
 * NullPointerException carrying that ID's resource name. Every field is therefore non-null on a
 * returned instance.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.brarorix.pie.proofs.ui.receipt_customs_stamp.custom.ReceiptPhotosView;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReceiptAndCustomsStampBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot for attaching the tree to a fragment or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button lostReceiptButton;

  @NonNull
  public final ReceiptPhotosView photosView;

  @NonNull
  public final TextView storeName;

  private FragmentReceiptAndCustomsStampBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull Button continueButton, @NonNull Button lostReceiptButton,
      @NonNull ReceiptPhotosView photosView, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.amount = amount;
    this.continueButton = continueButton;
    this.lostReceiptButton = lostReceiptButton;
    this.photosView = photosView;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without container layout params; the caller is responsible for
   * adding it to a hierarchy.
   */
  @NonNull
  public static FragmentReceiptAndCustomsStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptAndCustomsStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the ConstraintLayout root that bind
    // expects; attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_receipt_and_customs_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptAndCustomsStampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search under the root, so bind also works on a tree that was inflated elsewhere,
      // as long as all five IDs are present.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.lostReceiptButton;
      Button lostReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (lostReceiptButton == null) {
        break missingId;
      }

      id = R.id.photosView;
      ReceiptPhotosView photosView = ViewBindings.findChildViewById(rootView, id);
      if (photosView == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if bind is given a view
      // of another type.
      return new FragmentReceiptAndCustomsStampBinding((ConstraintLayout) rootView, amount,
          continueButton, lostReceiptButton, photosView, storeName);
    }
    // Reached only through a break, so id holds the first ID, in lookup order, whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
