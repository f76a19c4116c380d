/*
 * Binds the refund summary layout to typed view references. Both inflate overloads create the view
 * and hand it to bind, and callers with an existing root can call bind directly. bind looks up
 * eight required child views by id, wraps the included section in its own nested binding, and
 * builds the holder only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first missing id. The root and container fields refer to the same CoordinatorLayout.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.brarorix.pie.refund.ui.refund_summary.custom.OrderDetailsView;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRefundSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose CoordinatorLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final Button liveChatButton;

  @NonNull
  public final OrderDetailsView orderDetails;

  /**
   * Holds a nested binding built from the view found under the rapid_refund_section id, not that
   * view itself.
   */
  @NonNull
  public final ViewAlreVexSectionBinding alreVexSection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView sectionsList;

  @NonNull
  public final Button submitRefundButton;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentRefundSummaryBinding(@NonNull CoordinatorLayout root,
      @NonNull CoordinatorLayout container, @NonNull TextView infoDescription,
      @NonNull TextView infoTitle, @NonNull Button liveChatButton,
      @NonNull OrderDetailsView orderDetails,
      @NonNull ViewAlreVexSectionBinding alreVexSection,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView sectionsList,
      @NonNull Button submitRefundButton) {
    this.root = root;
    this.container = container;
    this.infoDescription = infoDescription;
    this.infoTitle = infoTitle;
    this.liveChatButton = liveChatButton;
    this.orderDetails = orderDetails;
    this.alreVexSection = alreVexSection;
    this.scrollView = scrollView;
    this.sectionsList = sectionsList;
    this.submitRefundButton = submitRefundButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRefundSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params, with attach set to false.
    // Attaching happens below, so bind always receives the layout's own root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(Layouts.fragment_refund_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so when several views are missing the earliest wins: if both
    // summary_info_title and scroll_view are absent, the message names summary_info_title.
    missingId: {
      // The root itself serves as container. This cast runs before any lookup, so a root of
      // another type fails with ClassCastException, not the missing-view error.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = ViewIds.summary_info_description;
      TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = ViewIds.summary_info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = ViewIds.live_chat_button;
      Button liveChatButton = ViewBindings.findChildViewById(rootView, id);
      if (liveChatButton == null) {
        break missingId;
      }

      id = ViewIds.order_details;
      OrderDetailsView orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }

      id = ViewIds.rapid_refund_section;
      View alreVexSection = ViewBindings.findChildViewById(rootView, id);
      if (alreVexSection == null) {
        break missingId;
      }
      // Reached only after the included view is found, so the nested bind never receives null.
      ViewAlreVexSectionBinding alreVexSectionBinding = ViewAlreVexSectionBinding.bind(alreVexSection);

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.sections_list;
      RecyclerView sectionsList = ViewBindings.findChildViewById(rootView, id);
      if (sectionsList == null) {
        break missingId;
      }

      id = ViewIds.submit_refund_button;
      Button submitRefundButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRefundButton == null) {
        break missingId;
      }

      return new FragmentRefundSummaryBinding((CoordinatorLayout) rootView, container,
          infoDescription, infoTitle, liveChatButton, orderDetails, alreVexSectionBinding,
          scrollView, sectionsList, submitRefundButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
