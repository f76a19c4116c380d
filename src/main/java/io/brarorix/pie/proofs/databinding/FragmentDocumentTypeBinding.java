/*
 * Binds the document type screen layout, whose root is a LinearLayout. It exposes a Compose bottom
 * sheet host, text views, a divider, a nested ConstraintLayout, two guidelines and a selectable
 * item list. Either inflate overload builds the tree and calls bind. bind resolves all nine
 * children by id in field order, and the first absent one aborts binding with a
 * NullPointerException that carries its resource name. Every reference points into the single tree
 * returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.core.ui.SelectableItemsView;

import proofs.LayoutIds;
import proofs.ViewIds;

public final class FragmentDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView draws nothing until Compose content is set on it.
   */
  @NonNull
  public final ComposeView countrySelectionBottomSheet;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  /**
   * Unlike the root, this ConstraintLayout lies below the root and is found by id like any other
   * child.
   */
  @NonNull
  public final ConstraintLayout documentContainer;

  /**
   * An invisible anchor line that views inside a ConstraintLayout can be constrained to.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeLabel;

  /**
   * A project view class; the binding only checks that a child with this id exists and has this
   * type.
   */
  @NonNull
  public final SelectableItemsView typeSelection;

  private FragmentDocumentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView countrySelectionBottomSheet, @NonNull TextView description,
      @NonNull View divider, @NonNull ConstraintLayout documentContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull TextView title,
      @NonNull TextView typeLabel, @NonNull SelectableItemsView typeSelection) {
    this.rootView = rootView;
    this.countrySelectionBottomSheet = countrySelectionBottomSheet;
    this.description = description;
    this.divider = divider;
    this.documentContainer = documentContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.title = title;
    this.typeLabel = typeLabel;
    this.typeSelection = typeSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create the root's layout parameters. Attaching through
    // addView keeps the returned view as the layout root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.fragment_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentTypeBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the id of the missing view for the
    // message built after the block.
    int id;
    missingId: {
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

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.documentContainer;
      // The cast to ConstraintLayout happens on assignment; a child with this id of another class
      // throws ClassCastException rather than breaking out.
      ConstraintLayout documentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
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

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = ViewIds.typeSelection;
      SelectableItemsView typeSelection = ViewBindings.findChildViewById(rootView, id);
      if (typeSelection == null) {
        break missingId;
      }

      // The root cast comes last, after every child was found, and throws ClassCastException for a
      // non-LinearLayout root.
      return new FragmentDocumentTypeBinding((LinearLayout) rootView, countrySelectionBottomSheet,
          description, divider, documentContainer, guidelineEnd, guidelineStart, title, typeLabel,
          typeSelection);
    }
    // getResourceName maps the numeric id to its full resource name, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
