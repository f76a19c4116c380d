/*
 * Binds a single charity item view, a ConstraintLayout root with a check icon, description and
 * title texts and a link button, to typed fields. Both inflate overloads end in bind, which looks
 * up the four children in order and throws on the first missing one, so a returned binding has
 * every field set.
 */
package io.brarorix.pie.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import payout.ViewIds;
import payout.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCharityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class here as long as it has the checkIcon
   * id.
   */
  @NonNull
  public final View checkIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button linkButton;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind creates instances, after every lookup has succeeded.
   */
  private ViewCharityItemBinding(@NonNull ConstraintLayout rootView, @NonNull View checkIcon,
      @NonNull TextView descriptionText, @NonNull Button linkButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.descriptionText = descriptionText;
    this.linkButton = linkButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCharityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCharityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when given, only provides layout parameters.
    View root = inflater.inflate(LayoutIds.viewCharityItem, parent, false);
    // The view is added only when asked, and that needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the cast runs only after all four lookups pass.
   */
  @NonNull
  public static ViewCharityItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in field order, so with checkIcon and titleText both missing the message names
      // checkIcon.
      id = ViewIds.checkIcon;
      View checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.linkButton;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewCharityItemBinding((ConstraintLayout) rootView, checkIcon, descriptionText,
          linkButton, titleText);
    }
    // Turns the failed id into its resource name so the exception names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
