/*
 * Binds a layout that is inflated straight into a caller-supplied parent. inflate adds the
 * layout's views to parent, and bind then looks up the form list and the payout option selector
 * under that parent, which becomes the binding's root. inflate always requires a parent for this
 * reason.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.brarorix.pie.core.ui.form.FormInputPayoutOptionSelector;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPayoutMethodFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView formRecycler;

  @NonNull
  public final FormInputPayoutOptionSelector payoutOptionSelector;

  private ViewPayoutMethodFormBinding(@NonNull View rootView,
      @NonNull RecyclerView formRecycler,
      @NonNull FormInputPayoutOptionSelector payoutOptionSelector) {
    this.rootView = rootView;
    this.formRecycler = formRecycler;
    this.payoutOptionSelector = payoutOptionSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayoutMethodFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the root passed to bind, so it must not be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the layout's views to parent, so they are
    // found under parent below.
    inflater.inflate(Layouts.viewPayoutMethodForm, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPayoutMethodFormBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.formRecycler;
      RecyclerView formRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (formRecycler == null) {
        break missingId;
      }

      id = ViewIds.payoutOptionSelector;
      FormInputPayoutOptionSelector payoutOptionSelector =
          (FormInputPayoutOptionSelector) ViewBindings.findChildViewById(rootView, id);
      if (payoutOptionSelector == null) {
        break missingId;
      }

      // rootView is whatever view was passed in, which from inflate is the parent. getRoot
      // therefore returns that container rather than the layout's own top element.
      return new ViewPayoutMethodFormBinding(rootView, formRecycler, payoutOptionSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
