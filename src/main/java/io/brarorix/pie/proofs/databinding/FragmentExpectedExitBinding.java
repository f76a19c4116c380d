/*
 * Binds the expected exit screen layout under a NestedScrollView root. It exposes a continue
 * button, date and type selection views, their titles and descriptions, a divider, three
 * guidelines and an info text. Either inflate overload creates the tree and calls bind. bind finds
 * all twelve children by id in field order and throws a NullPointerException naming the first one
 * missing. The returned instance holds these references unchanged, and all of them point into the
 * one tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.core.ui.form.DateSelectionView;
import io.brarorix.pie.proofs.ui.expectedexit.ExpectedExitTypeSelectionView;

import proofs.LayoutIds;
import proofs.ViewIds;

public final class FragmentExpectedExitBinding implements ViewBinding {
  /**
   * A NestedScrollView scrolls its single direct child vertically. All bound views sit inside that
   * child, and findChildViewById reaches them because it searches every level below the root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView dateDescription;

  /**
   * A project view class; binding only verifies that a child with this id exists and has this
   * type.
   */
  @NonNull
  public final DateSelectionView dateSelection;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final View divider;

  /**
   * A third, invisible anchor line between the start and end guidelines' fields, for constraining
   * ConstraintLayout children.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView typeDescription;

  /**
   * A project view class resolved by id like the others; it is distinct from the dateSelection
   * view above.
   */
  @NonNull
  public final ExpectedExitTypeSelectionView typeSelection;

  @NonNull
  public final TextView typeTitle;

  private FragmentExpectedExitBinding(@NonNull NestedScrollView rootView,
      @NonNull Button continueButton, @NonNull TextView dateDescription,
      @NonNull DateSelectionView dateSelection, @NonNull TextView dateTitle, @NonNull View divider,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView info, @NonNull TextView typeDescription,
      @NonNull ExpectedExitTypeSelectionView typeSelection, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dateDescription = dateDescription;
    this.dateSelection = dateSelection;
    this.dateTitle = dateTitle;
    this.divider = divider;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.info = info;
    this.typeDescription = typeDescription;
    this.typeSelection = typeSelection;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpectedExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpectedExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching through addView keeps the returned
    // view as the scroll root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_expected_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpectedExitBinding bind(@NonNull View rootView) {
    int id;
    // Stores each id before its lookup, so a break leaves the id of the missing view for the
    // message built after the block.
    missingId: {
      id = ViewIds.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.dateDescription;
      TextView dateDescription = ViewBindings.findChildViewById(rootView, id);
      if (dateDescription == null) {
        break missingId;
      }

      id = ViewIds.dateSelection;
      DateSelectionView dateSelection = ViewBindings.findChildViewById(rootView, id);
      if (dateSelection == null) {
        break missingId;
      }

      id = ViewIds.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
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

      id = ViewIds.typeDescription;
      TextView typeDescription = ViewBindings.findChildViewById(rootView, id);
      if (typeDescription == null) {
        break missingId;
      }

      id = ViewIds.typeSelection;
      // The generic result is cast on assignment, so a child with this id but another class throws
      // ClassCastException instead of the missing-id exception.
      ExpectedExitTypeSelectionView typeSelection = ViewBindings.findChildViewById(rootView, id);
      if (typeSelection == null) {
        break missingId;
      }

      id = ViewIds.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeed; the root cast throws ClassCastException if it
      // is not a NestedScrollView.
      return new FragmentExpectedExitBinding((NestedScrollView) rootView, continueButton,
          dateDescription, dateSelection, dateTitle, divider, guidelineCenter, guidelineEnd,
          guidelineStart, info, typeDescription, typeSelection, typeTitle);
    }
    // Only a break reaches here. getResourceName turns the stored id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
