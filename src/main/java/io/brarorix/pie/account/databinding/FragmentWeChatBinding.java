/*
 * Gives the WeChat payout screen typed access to its views. inflate builds the tree from the
 * payout layout resource, and bind finds the add button, the inner container, openWeChatButton and
 * the id input by id. It stores them with the ScrollView root in an immutable holder, and callers
 * read the public fields after one inflate or bind call.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.brarorix.pie.core.ui.form.FormInput;

import payout.LayoutIds;
import payout.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWeChatBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addPayoutMethod;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button openWeChatButton;

  @NonNull
  public final FormInput weChatIdInput;

  private FragmentWeChatBinding(@NonNull ScrollView rootView, @NonNull Button addPayoutMethod,
      @NonNull LinearLayout container, @NonNull Button openWeChatButton,
      @NonNull FormInput weChatIdInput) {
    this.rootView = rootView;
    this.addPayoutMethod = addPayoutMethod;
    this.container = container;
    this.openWeChatButton = openWeChatButton;
    this.weChatIdInput = weChatIdInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; attachment is manual and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentWeChat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeChatBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.addPayoutMethod;
      Button addPayoutMethod = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addPayoutMethod == null) {
        break missingId;
      }

      id = ViewIds.container;
      // container is a separate child found by id, so it is a different view from the ScrollView
      // root.
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.openWeChatButton;
      Button openWeChatButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openWeChatButton == null) {
        break missingId;
      }

      id = ViewIds.weChatIdInput;
      FormInput weChatIdInput = (FormInput) ViewBindings.findChildViewById(rootView, id);
      if (weChatIdInput == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new FragmentWeChatBinding((ScrollView) rootView, addPayoutMethod, container,
          openWeChatButton, weChatIdInput);
    }
    // Lookups run in field order; if only weChatIdInput is missing, the three earlier lookups
    // succeed and the message names weChatIdInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
