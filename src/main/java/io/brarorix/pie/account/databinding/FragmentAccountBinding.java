/*
 * Holds typed references to the views of the account screen layout, so callers can reach them
 * without repeated lookups. Callers get an instance from one of the inflate methods, which inflate
 * the layout and pass its root to bind, or by calling bind on a root that is already inflated.
 * bind finds each required child by id and wraps the confirm-email container in its own nested
 * binding. It builds the object only when every view is present; otherwise it throws, naming the
 * first id it could not find.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apiUrlLabel;

  @NonNull
  public final TextView appVersionLabel;

  @NonNull
  public final ViewConfirmEmailBinding confirmEmailContainer;

  @NonNull
  public final TextView email;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final Button logOutButton;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView ssoIcon;

  @NonNull
  public final Button termsAndConditionsButton;

  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView apiUrlLabel,
      @NonNull TextView appVersionLabel, @NonNull ViewConfirmEmailBinding confirmEmailContainer,
      @NonNull TextView email, @NonNull RecyclerView itemsList, @NonNull Button logOutButton,
      @NonNull Button privacyPolicyButton, @NonNull NestedScrollView scrollView,
      @NonNull ImageView ssoIcon, @NonNull Button termsAndConditionsButton) {
    this.rootView = rootView;
    this.apiUrlLabel = apiUrlLabel;
    this.appVersionLabel = appVersionLabel;
    this.confirmEmailContainer = confirmEmailContainer;
    this.email = email;
    this.itemsList = itemsList;
    this.logOutButton = logOutButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.scrollView = scrollView;
    this.ssoIcon = ssoIcon;
    this.termsAndConditionsButton = termsAndConditionsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so inflate returns the layout's own root and not the parent. The
    // parent is still passed so its layout params apply, and the addView below does the attaching
    // when it is requested.
    View root = inflater.inflate(LayoutIds.fragmentAccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each step stores the id in id before its lookup. When a lookup returns null and breaks out
    // of this block, id still names the view that was missing; a lookup placed before its id
    // assignment would report the wrong name.
    missingId: {
      id = ViewIds.apiUrlLabel;
      TextView apiUrlLabel = ViewBindings.findChildViewById(rootView, id);
      if (apiUrlLabel == null) {
        break missingId;
      }

      id = ViewIds.appVersionLabel;
      TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLabel == null) {
        break missingId;
      }

      id = ViewIds.confirmEmailContainer;
      View confirmEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailContainer == null) {
        break missingId;
      }
      // Hands the found container to ViewConfirmEmailBinding.bind, so the included layout gets its
      // own typed references before this object is built.
      ViewConfirmEmailBinding binding_confirmEmailContainer = ViewConfirmEmailBinding.bind(confirmEmailContainer);

      id = ViewIds.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = ViewIds.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ViewIds.logOutButton;
      Button logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = ViewIds.privacyPolicyButton;
      Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.ssoIcon;
      ImageView ssoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssoIcon == null) {
        break missingId;
      }

      id = ViewIds.termsAndConditionsButton;
      Button termsAndConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field passed to the constructor is
      // non-null.
      return new FragmentAccountBinding((LinearLayout) rootView, apiUrlLabel, appVersionLabel,
          binding_confirmEmailContainer, email, itemsList, logOutButton, privacyPolicyButton,
          scrollView, ssoIcon, termsAndConditionsButton);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, so a
    // missing logOutButton produces a message that names that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
