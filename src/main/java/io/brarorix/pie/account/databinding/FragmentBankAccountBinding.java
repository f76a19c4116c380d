/*
 * Gives the bank account payout screen typed access to its views. inflate builds the tree from the
 * layout resource, and bind finds the dummyFocusableView text, the bank account form and the save
 * button by id, then stores them in an immutable holder. The scrolling container is the layout's
 * root, so it is taken from the root itself instead of being looked up.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import io.brarorix.pie.account.ui.payoutmethod.bankaccount.form.BankAccountForm;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBankAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView dummyFocusableView;

  @NonNull
  public final BankAccountForm payoutMethodForm;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentBankAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView dummyFocusableView, @NonNull BankAccountForm payoutMethodForm,
      @NonNull Button saveButton, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.dummyFocusableView = dummyFocusableView;
    this.payoutMethodForm = payoutMethodForm;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only provides layout parameters here; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(Layouts.fragmentBankAccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankAccountBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.dummyFocusableView;
      TextView dummyFocusableView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dummyFocusableView == null) {
        break missingId;
      }

      id = ViewIds.payoutMethodForm;
      BankAccountForm payoutMethodForm = (BankAccountForm) ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodForm == null) {
        break missingId;
      }

      id = ViewIds.saveButton;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // scrollView and rootView end up as the same object, so scrolling through either field acts
      // on the root; a root that is not a NestedScrollView fails this cast with a
      // ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentBankAccountBinding((NestedScrollView) rootView, dummyFocusableView,
          payoutMethodForm, saveButton, scrollView);
    }
    // Only the first missing view in lookup order is reported; if dummyFocusableView is absent,
    // the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
