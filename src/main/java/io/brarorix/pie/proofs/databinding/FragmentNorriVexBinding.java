/*
 * Holds typed references to the twelve ID'd views of the fragment_proof_photo layout, whose root
 * is a NestedScrollView. Callers either call inflate, which builds the tree and passes its root to
 * bind, or call bind on a tree that already exists. bind looks each ID up under the root in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that ID's resource. Only when every lookup succeeds does it call the private constructor,
 * so each public field is non-null on any instance.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import io.brarorix.pie.proofs.ui.custom.CameraWithPhotosPreviewView;
import io.brarorix.pie.proofs.ui.photo.purchased_items.PurchasedItemsView;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNorriVexBinding implements ViewBinding {
  /**
   * Layout root, kept private and reached only through getRoot, which returns it typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CameraWithPhotosPreviewView cameraWithPhotosPreview;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView description;

  /**
   * The Guideline fields are bound like any other view, so a layout that lacks one of them fails
   * bind even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineEndCamera;

  @NonNull
  public final Guideline guidelineEndText;

  @NonNull
  public final Guideline guidelineStartCamera;

  @NonNull
  public final Guideline guidelineStartText;

  @NonNull
  public final TextView info;

  @NonNull
  public final Button linkButton;

  @NonNull
  public final Button linkButton2;

  @NonNull
  public final PurchasedItemsView purchasedItemsSection;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after each argument has been found under the
   * root.
   */
  private FragmentNorriVexBinding(@NonNull NestedScrollView rootView,
      @NonNull CameraWithPhotosPreviewView cameraWithPhotosPreview, @NonNull Button continueBtn,
      @NonNull TextView description, @NonNull Guideline guidelineEndCamera,
      @NonNull Guideline guidelineEndText, @NonNull Guideline guidelineStartCamera,
      @NonNull Guideline guidelineStartText, @NonNull TextView info, @NonNull Button linkButton,
      @NonNull Button linkButton2, @NonNull PurchasedItemsView purchasedItemsSection,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cameraWithPhotosPreview = cameraWithPhotosPreview;
    this.continueBtn = continueBtn;
    this.description = description;
    this.guidelineEndCamera = guidelineEndCamera;
    this.guidelineEndText = guidelineEndText;
    this.guidelineStartCamera = guidelineStartCamera;
    this.guidelineStartText = guidelineStartText;
    this.info = info;
    this.linkButton = linkButton;
    this.linkButton2 = linkButton2;
    this.purchasedItemsSection = purchasedItemsSection;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params from a
   * container; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static FragmentNorriVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorriVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout's own root and not
    // parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_proof_photo, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNorriVexBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup breaks out of this block on a null result, and the success path returns from
    // inside, so code after the block runs only for a missing view.
    missingId: {
      // Lookups run in field order, so only the first missing ID is reported: with both
      // continueBtn and title absent, the message names continueBtn.
      id = R.id.cameraWithPhotosPreview;
      CameraWithPhotosPreviewView cameraWithPhotosPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraWithPhotosPreview == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guidelineEndCamera;
      Guideline guidelineEndCamera = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndCamera == null) {
        break missingId;
      }

      id = R.id.guidelineEndText;
      Guideline guidelineEndText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndText == null) {
        break missingId;
      }

      id = R.id.guidelineStartCamera;
      Guideline guidelineStartCamera = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartCamera == null) {
        break missingId;
      }

      id = R.id.guidelineStartText;
      Guideline guidelineStartText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartText == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.linkButton;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.linkButton2;
      Button linkButton2 = ViewBindings.findChildViewById(rootView, id);
      if (linkButton2 == null) {
        break missingId;
      }

      id = R.id.purchasedItemsSection;
      PurchasedItemsView purchasedItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (purchasedItemsSection == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The passed root must be a NestedScrollView; any other root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new FragmentNorriVexBinding((NestedScrollView) rootView, cameraWithPhotosPreview,
          continueBtn, description, guidelineEndCamera, guidelineEndText, guidelineStartCamera,
          guidelineStartText, info, linkButton, linkButton2, purchasedItemsSection, title);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message ends with
    // something like id/continueBtn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
