/*
 * Binds a steps list layout: a LinearLayout root with a title, a subtitle and a RecyclerView named
 * proofsList. Either inflate overload creates the root and passes it to bind. bind returns a
 * binding only when all three children are found.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStepsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView proofsList;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewStepsListBinding(@NonNull LinearLayout root, @NonNull RecyclerView proofsList,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.proofsList = proofsList;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewStepsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The add below is optional, and bind always receives the new
    // root.
    View root = inflater.inflate(Layouts.viewStepsList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepsListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // The first failed lookup breaks out with id still naming that view. For example, a missing
    // subtitle leaves id as ViewIds.subtitle after proofsList passes.
    missingId: {
      id = ViewIds.proofsList;
      RecyclerView proofsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (proofsList == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and fails with ClassCastException otherwise.
      return new ViewStepsListBinding((LinearLayout) rootView, proofsList, subtitle, title);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
