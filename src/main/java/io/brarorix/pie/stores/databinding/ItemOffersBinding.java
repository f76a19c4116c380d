/*
 * Inflates or wraps the offers item, a LinearLayout with an info text and a list of claimed
 * offers. Either inflate overload yields the layout's top view and passes it to bind. bind
 * requires claimedOffersInfo and then claimedOffersList by ids from ClassFilter. On success both
 * are stored with the root; on a missing child, a NullPointerException names it.
 */
package io.brarorix.pie.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import b00.ClassFilter;
import b00.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView claimedOffersInfo;

  /**
   * The RecyclerView is only located here; nothing in this binding sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView claimedOffersList;

  private ItemOffersBinding(@NonNull LinearLayout rootView, @NonNull TextView claimedOffersInfo,
      @NonNull RecyclerView claimedOffersList) {
    this.rootView = rootView;
    this.claimedOffersInfo = claimedOffersInfo;
    this.claimedOffersList = claimedOffersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the item itself; the parent only shapes its
    // layout params.
    View root = inflater.inflate(LayoutResources.itemOffers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffersBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // If both children are missing, only claimedOffersInfo is reported, since it is checked first.
    missingId: {
      id = ClassFilter.claimedOffersInfo;
      TextView claimedOffersInfo = ViewBindings.findChildViewById(rootView, id);
      if (claimedOffersInfo == null) {
        break missingId;
      }

      id = ClassFilter.claimedOffersList;
      RecyclerView claimedOffersList = ViewBindings.findChildViewById(rootView, id);
      if (claimedOffersList == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new ItemOffersBinding((LinearLayout) rootView, claimedOffersInfo, claimedOffersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
