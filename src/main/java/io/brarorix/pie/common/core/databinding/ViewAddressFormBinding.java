/*
 * Binds the view_address_form layout into an existing parent: inflate adds the layout's views
 * straight to parent and then binds parent itself, so the binding's root is the caller's view
 * rather than a new one. bind looks up five form fields by ProcessingStatus id, four FormInput
 * views and one FormInputSelectable, and throws, naming the first id missing.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.brarorix.pie.core.ui.form.FormInput;
import io.brarorix.pie.core.ui.form.FormInputSelectable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layout2;
import res.ProcessingStatus;

public final class ViewAddressFormBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind receives, which after inflate is the caller's
   * parent.
   */
  private final View root;

  public final FormInput address1;

  public final FormInput address2;

  public final FormInput city;

  public final FormInputSelectable countrySelector;

  public final FormInput zipCode;

  private ViewAddressFormBinding(View root, FormInput address1, FormInput address2, FormInput city,
      FormInputSelectable countrySelector, FormInput zipCode) {
    this.root = root;
    this.address1 = address1;
    this.address2 = address2;
    this.city = city;
    this.countrySelector = countrySelector;
    this.zipCode = zipCode;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * parent is required: a null value throws NullPointerException with message parent before
   * anything is inflated.
   */
  public static ViewAddressFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the new views to parent.
    inflater.inflate(Layout2.view_address_form, parent);
    // bind searches parent, not the inflated result, because the new views now sit inside parent.
    return bind(parent);
  }

  public static ViewAddressFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = ProcessingStatus.address1;
      FormInput address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = ProcessingStatus.address2;
      FormInput address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = ProcessingStatus.city;
      FormInput city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = ProcessingStatus.country_selector;
      FormInputSelectable countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = ProcessingStatus.zip_code;
      FormInput zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      return new ViewAddressFormBinding(rootView, address1, address2, city, countrySelector, zipCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
