/*
 * Binds the charities-list screen's inflated view tree to typed fields, so callers can reach its
 * toolbar, recycler, amount texts, progress indicator and send button without repeated lookups.
 * Both inflate overloads end in bind, which fetches eleven child views by id in a fixed order and
 * stops at the first one the layout lacks. Instances come only from bind, so once construction
 * returns every field holds a view. The root must be a ConstraintLayout because bind casts it.
 */
package io.brarorix.pie.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;

import payout.ViewIds;
import payout.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCharitiesListBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, after the cast, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier and the three guidelines are layout helpers, but they are looked up like any other
   * child, so the layout must give each of them its id or bind throws.
   */
  @NonNull
  public final Barrier barrierForSendDonationButton;

  @NonNull
  public final RecyclerView charitiesRecycler;

  @NonNull
  public final Guideline guidelineCenter40;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final PieToolbar pieToolbar;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button sendDonationButton;

  @NonNull
  public final TextView totalValueCurrency;

  @NonNull
  public final TextView totalValueText;

  /**
   * Private, so bind is the only way to create an instance; the constructor just stores references
   * and checks nothing.
   */
  private FragmentCharitiesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierForSendDonationButton, @NonNull RecyclerView charitiesRecycler,
      @NonNull Guideline guidelineCenter40, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelAmount,
      @NonNull PieToolbar pieToolbar, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull Button sendDonationButton, @NonNull TextView totalValueCurrency,
      @NonNull TextView totalValueText) {
    this.rootView = rootView;
    this.barrierForSendDonationButton = barrierForSendDonationButton;
    this.charitiesRecycler = charitiesRecycler;
    this.guidelineCenter40 = guidelineCenter40;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelAmount = labelAmount;
    this.pieToolbar = pieToolbar;
    this.progressIndicator = progressIndicator;
    this.sendDonationButton = sendDonationButton;
    this.totalValueCurrency = totalValueCurrency;
    this.totalValueText = totalValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent supplies layout parameters and nothing
   * is attached.
   */
  @NonNull
  public static FragmentCharitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so a given parent only supplies
    // layout parameters and the flag below alone controls attachment.
    View root = inflater.inflate(LayoutIds.fragmentCharitiesList, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails the view has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, such as one a fragment already holds; the
   * ConstraintLayout cast is made only after all lookups succeed.
   */
  @NonNull
  public static FragmentCharitiesListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each null check jump straight to the error path below while id still
    // holds the id that failed.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported: if
      // charitiesRecycler and labelAmount are both absent, the message names charitiesRecycler.
      id = ViewIds.barrierForSendDonationButton;
      Barrier barrierForSendDonationButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierForSendDonationButton == null) {
        break missingId;
      }

      id = ViewIds.charitiesRecycler;
      RecyclerView charitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (charitiesRecycler == null) {
        break missingId;
      }

      id = ViewIds.guidelineCenter40;
      Guideline guidelineCenter40 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter40 == null) {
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

      id = ViewIds.labelAmount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = ViewIds.pieToolbar;
      PieToolbar pieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pieToolbar == null) {
        break missingId;
      }

      id = ViewIds.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.sendDonationButton;
      Button sendDonationButton = ViewBindings.findChildViewById(rootView, id);
      if (sendDonationButton == null) {
        break missingId;
      }

      id = ViewIds.totalValueCurrency;
      TextView totalValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (totalValueCurrency == null) {
        break missingId;
      }

      id = ViewIds.totalValueText;
      TextView totalValueText = ViewBindings.findChildViewById(rootView, id);
      if (totalValueText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new FragmentCharitiesListBinding((ConstraintLayout) rootView,
          barrierForSendDonationButton, charitiesRecycler, guidelineCenter40, guidelineEnd,
          guidelineStart, labelAmount, pieToolbar, progressIndicator, sendDonationButton,
          totalValueCurrency, totalValueText);
    }
    // Turns the failing integer id into its resource name so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
