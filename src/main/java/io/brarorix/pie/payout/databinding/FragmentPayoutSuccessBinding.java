/*
 * Binds the payout success screen, a ConstraintLayout root with amount and payout-method texts, an
 * animation, icon, note, OK button and layout helpers, to typed fields. Both inflate overloads end
 * in bind, which looks up fourteen children in field order and throws on the first missing one.
 * The container field is not looked up: it is the root itself, so container and getRoot refer to
 * the same object. A constructed binding has no null fields.
 */
package io.brarorix.pie.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import payout.ViewIds;
import payout.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPayoutSuccessBinding implements ViewBinding {
  /**
   * The same object as container, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Not found by id; it is the root view cast to ConstraintLayout, so no layout id is needed for
   * it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so the layout may use any view class for the two delimiters; they still
   * need their ids.
   */
  @NonNull
  public final View delimiter1;

  @NonNull
  public final View delimiter2;

  /**
   * The guidelines and the barrier are constraint helpers but are still required, and bind fails
   * if either of them lacks its id.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TextView note;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Barrier payoutMethodBarrier;

  @NonNull
  public final TextView payoutMethodLabel;

  @NonNull
  public final TextView payoutMethodText;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, passing the root twice, as rootView and as container.
   */
  private FragmentPayoutSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView amountText,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout container,
      @NonNull View delimiter1, @NonNull View delimiter2, @NonNull Guideline horizontalGuideline,
      @NonNull ImageView icon, @NonNull Guideline middleGuideline, @NonNull TextView note,
      @NonNull Button okButton, @NonNull Barrier payoutMethodBarrier,
      @NonNull TextView payoutMethodLabel, @NonNull TextView payoutMethodText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountText = amountText;
    this.animationView = animationView;
    this.container = container;
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.horizontalGuideline = horizontalGuideline;
    this.icon = icon;
    this.middleGuideline = middleGuideline;
    this.note = note;
    this.okButton = okButton;
    this.payoutMethodBarrier = payoutMethodBarrier;
    this.payoutMethodLabel = payoutMethodLabel;
    this.payoutMethodText = payoutMethodText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so a given parent only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.fragmentPayoutSuccess, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout; the cast for container runs partway through the lookups,
   * so a wrong root type throws ClassCastException before any later lookup runs.
   */
  @NonNull
  public static FragmentPayoutSuccessBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order fixes the report: if amountLabel and title are both missing, the message
      // names amountLabel.
      id = ViewIds.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = ViewIds.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // This step cannot break out of the block, because it does no lookup; it only casts the
      // root, which fails with ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set again before each lookup, so the error path always reports the lookup that
      // actually failed, never the container step.
      id = ViewIds.delimiter1;
      View delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = ViewIds.delimiter2;
      View delimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = ViewIds.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = ViewIds.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = ViewIds.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = ViewIds.payoutMethodBarrier;
      Barrier payoutMethodBarrier = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodBarrier == null) {
        break missingId;
      }

      id = ViewIds.payoutMethodLabel;
      TextView payoutMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodLabel == null) {
        break missingId;
      }

      id = ViewIds.payoutMethodText;
      TextView payoutMethodText = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodText == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups have returned a view.
      return new FragmentPayoutSuccessBinding((ConstraintLayout) rootView, amountLabel, amountText,
          animationView, container, delimiter1, delimiter2, horizontalGuideline, icon,
          middleGuideline, note, okButton, payoutMethodBarrier, payoutMethodLabel, payoutMethodText,
          title);
    }
    // The resource name of the failed id goes into the message in place of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
