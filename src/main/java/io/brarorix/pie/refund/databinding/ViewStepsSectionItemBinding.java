/*
 * Inflates or wraps the refund steps section item layout and exposes its child views as typed
 * final fields. Either inflate overload turns the layout into a view and passes it to bind. bind
 * looks up each required child by an id from RefundIds and stops at the first one missing;
 * otherwise it builds the binding through the private constructor. The root must be a
 * ConstraintLayout, since bind casts it both for the root and for the container field. Callers
 * then read the fields or getRoot, and nothing here changes after construction.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import oy.RefundIds;
import oy.RefundLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per looked-up view of the layout. Instances come only from bind, so every
 * field is set and non-null.
 */
public final class ViewStepsSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  /**
   * Same object as the root view, not a separate child: bind fills it with the cast root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView linkIcon1;

  @NonNull
  public final ImageView linkIcon2;

  @NonNull
  public final Button linkText1;

  @NonNull
  public final Button linkText2;

  @NonNull
  public final Group linksGroup;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView title;

  private ViewStepsSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull TextView actionText,
      @NonNull ConstraintLayout container, @NonNull TextView description, @NonNull View divider,
      @NonNull ImageView linkIcon1, @NonNull ImageView linkIcon2, @NonNull Button linkText1,
      @NonNull Button linkText2, @NonNull Group linksGroup, @NonNull TextView progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.container = container;
    this.description = description;
    this.divider = divider;
    this.linkIcon1 = linkIcon1;
    this.linkIcon2 = linkIcon2;
    this.linkText1 = linkText1;
    this.linkText2 = linkText2;
    this.linksGroup = linksGroup;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ViewStepsSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. This way the
    // returned root is the inflated layout itself rather than the parent, which bind needs to cast
    // to ConstraintLayout. Passing parent still lets the inflater build layout params suited to
    // it.
    View root = inflater.inflate(RefundLayouts.viewStepsSectionItem, parent, false);
    // When true, parent must be non-null; the one-argument overload passes false, so a null parent
    // is fine there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order, actionIcon through title. id always holds the id being
   * looked up, so the error names the first one missing.
   */
  @NonNull
  public static ViewStepsSectionItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = RefundIds.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = RefundIds.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // No lookup here: the container field is the root itself, so this step cannot report a
      // missing view, but a root that is not a ConstraintLayout throws ClassCastException at this
      // point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = RefundIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = RefundIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = RefundIds.linkIcon1;
      ImageView linkIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon1 == null) {
        break missingId;
      }

      id = RefundIds.linkIcon2;
      ImageView linkIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon2 == null) {
        break missingId;
      }

      id = RefundIds.linkText1;
      Button linkText1 = ViewBindings.findChildViewById(rootView, id);
      if (linkText1 == null) {
        break missingId;
      }

      id = RefundIds.linkText2;
      Button linkText2 = ViewBindings.findChildViewById(rootView, id);
      if (linkText2 == null) {
        break missingId;
      }

      id = RefundIds.linksGroup;
      Group linksGroup = ViewBindings.findChildViewById(rootView, id);
      if (linksGroup == null) {
        break missingId;
      }

      id = RefundIds.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = RefundIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewStepsSectionItemBinding((ConstraintLayout) rootView, actionIcon, actionText,
          container, description, divider, linkIcon1, linkIcon2, linkText1, linkText2, linksGroup,
          progress, title);
    }
    // Turns the numeric id into its resource name for the message. This only runs after a break,
    // never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
