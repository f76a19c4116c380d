/*
 * Binds the steps checklist layout, a LinearLayout root that is also exposed as container. bind
 * resolves eleven child views by id in a fixed order, among them three StepsListView lists
 * separated by two plain View dividers. Every field is set from a successful lookup, so a
 * constructed instance holds no null reference. The first failed lookup aborts with a
 * NullPointerException naming that id. Both inflate overloads create the view and delegate to
 * bind.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import io.brarorix.pie.refund.ui.steps_section.list.StepsListView;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStepsChecklistBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; it is the same object as container.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final Button liveChatButton;

  @NonNull
  public final StepsListView orderSteps;

  /**
   * Found by id as a plain View, so any widget type may back it in the layout.
   */
  @NonNull
  public final View orderTripDivider;

  /**
   * Typed as TextView. The lookup result is cast to this type on assignment, so a non-TextView
   * under the progress id fails in bind with ClassCastException.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StepsListView tripSteps;

  @NonNull
  public final View tripUserDivider;

  @NonNull
  public final StepsListView userSteps;

  private FragmentStepsChecklistBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull ConstraintLayout header,
      @NonNull TextView infoDescription, @NonNull TextView infoTitle,
      @NonNull Button liveChatButton, @NonNull StepsListView orderSteps,
      @NonNull View orderTripDivider, @NonNull TextView progress,
      @NonNull NestedScrollView scrollView, @NonNull StepsListView tripSteps,
      @NonNull View tripUserDivider, @NonNull StepsListView userSteps) {
    this.root = root;
    this.container = container;
    this.header = header;
    this.infoDescription = infoDescription;
    this.infoTitle = infoTitle;
    this.liveChatButton = liveChatButton;
    this.orderSteps = orderSteps;
    this.orderTripDivider = orderTripDivider;
    this.progress = progress;
    this.scrollView = scrollView;
    this.tripSteps = tripSteps;
    this.tripUserDivider = tripUserDivider;
    this.userSteps = userSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStepsChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attachment, when requested, goes through addView so that bind
    // receives the layout's own root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(Layouts.fragment_steps_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsChecklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If progress and user_steps were both missing, the message would name progress, because it
    // comes earlier in the sequence.
    missingId: {
      // Cast ahead of all lookups, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // These info ids carry a checklist_ prefix, distinct from the ids the summary binding uses
      // for its info texts.
      id = ViewIds.checklist_info_description;
      TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = ViewIds.checklist_info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // live_chat_button and scroll_view are the same ids the summary binding looks up; each is
      // resolved within its own root.
      id = ViewIds.live_chat_button;
      Button liveChatButton = ViewBindings.findChildViewById(rootView, id);
      if (liveChatButton == null) {
        break missingId;
      }

      id = ViewIds.order_steps;
      StepsListView orderSteps = ViewBindings.findChildViewById(rootView, id);
      if (orderSteps == null) {
        break missingId;
      }

      id = ViewIds.order_trip_divider;
      View orderTripDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderTripDivider == null) {
        break missingId;
      }

      id = ViewIds.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.trip_steps;
      StepsListView tripSteps = ViewBindings.findChildViewById(rootView, id);
      if (tripSteps == null) {
        break missingId;
      }

      id = ViewIds.trip_user_divider;
      View tripUserDivider = ViewBindings.findChildViewById(rootView, id);
      if (tripUserDivider == null) {
        break missingId;
      }

      id = ViewIds.user_steps;
      StepsListView userSteps = ViewBindings.findChildViewById(rootView, id);
      if (userSteps == null) {
        break missingId;
      }

      return new FragmentStepsChecklistBinding((LinearLayout) rootView, container, header,
          infoDescription, infoTitle, liveChatButton, orderSteps, orderTripDivider, progress,
          scrollView, tripSteps, tripUserDivider, userSteps);
    }
    // getResourceName gives the full resource name for the id, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
