/*
 * Binds the view_passport_scanner layout, whose single required child is a FragmentContainerView.
 * inflate attaches the layout to a parent and binds on that parent; bind throws with the
 * scanner_fragment ID named if that container is absent.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.proofs.R;

/**
 * A view binding class for the view_passport_scanner layout file.
 */
public final class ViewPassportScannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView scannerFragment;

  private ViewPassportScannerBinding(@NonNull View rootView,
      @NonNull FragmentContainerView scannerFragment) {
    this.rootView = rootView;
    this.scannerFragment = scannerFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassportScannerBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failed ID is still known after the break.
    int id;
    missingId: {
      id = R.id.scanner_fragment;
      // The container is only located here; nothing in this class adds or manages the fragment it
      // hosts.
      FragmentContainerView scannerFragment = ViewBindings.findChildViewById(rootView, id);
      if (scannerFragment == null) {
        break missingId;
      }

      // Reached only when the one required child was found.
      return new ViewPassportScannerBinding(rootView, scannerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPassportScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, since @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent and bind searches parent, so getRoot returns that
    // parent.
    inflater.inflate(R.layout.view_passport_scanner, parent);
    return bind(parent);
  }
}
