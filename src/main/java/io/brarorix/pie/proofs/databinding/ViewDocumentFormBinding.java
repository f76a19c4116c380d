/*
 * Finds the children of the view_document_form layout by resource ID once and keeps them as typed
 * final fields, so callers reach each input without searching again. A caller either uses inflate,
 * which adds the layout's views to a parent and then runs bind on that parent, or calls bind
 * directly on a view that already holds them. bind checks every required child in a fixed order
 * and stops at the first absent one, so a constructed binding never holds a null field.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.core.ui.form.FormDateButton;
import io.brarorix.pie.core.ui.form.FormInput;
import io.brarorix.pie.core.ui.form.FormInputSelectable;
import io.brarorix.pie.proofs.R;
import io.brarorix.pie.proofs.ui.custom.PhotosPreviewView;

/**
 * A view binding class for the view_document_form layout file.
 */
public final class ViewDocumentFormBinding implements ViewBinding {
  /**
   * The view the children were searched under and the one getRoot returns; after inflate it is the
   * parent that was passed in, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FormDateButton birthInput;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FormInputSelectable countrySelector;

  @NonNull
  public final FormInput givenNamesInput;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView infoText;

  /**
   * A ConstraintLayout Flow helper is itself a View with an ID, so it is looked up and required
   * like the inputs.
   */
  @NonNull
  public final Flow nameFlow;

  @NonNull
  public final FormInput numberInput;

  @NonNull
  public final PhotosPreviewView photosPreview;

  @NonNull
  public final FormInput surnameInput;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ViewDocumentFormBinding(@NonNull View rootView, @NonNull FormDateButton birthInput,
      @NonNull Button continueButton, @NonNull FormInputSelectable countrySelector,
      @NonNull FormInput givenNamesInput, @NonNull TextView info, @NonNull TextView infoLabel,
      @NonNull TextView infoText, @NonNull Flow nameFlow, @NonNull FormInput numberInput,
      @NonNull PhotosPreviewView photosPreview, @NonNull FormInput surnameInput) {
    this.rootView = rootView;
    this.birthInput = birthInput;
    this.continueButton = continueButton;
    this.countrySelector = countrySelector;
    this.givenNamesInput = givenNamesInput;
    this.info = info;
    this.infoLabel = infoLabel;
    this.infoText = infoText;
    this.nameFlow = nameFlow;
    this.numberInput = numberInput;
    this.photosPreview = photosPreview;
    this.surnameInput = surnameInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentFormBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, and the error below can name it.
    int id;
    missingId: {
      id = R.id.birth_input;
      // findChildViewById infers its return type from this variable, so a view with this ID but of
      // another class fails here with ClassCastException instead of returning null.
      FormDateButton birthInput = ViewBindings.findChildViewById(rootView, id);
      if (birthInput == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_selector;
      FormInputSelectable countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = R.id.given_names_input;
      FormInput givenNamesInput = ViewBindings.findChildViewById(rootView, id);
      if (givenNamesInput == null) {
        break missingId;
      }

      // Lookups run in the listed order and stop at the first miss: if the first four children
      // exist but info does not, this call returns null, the break leaves id equal to R.id.info,
      // and the exception names that ID.
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_label;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.name_flow;
      Flow nameFlow = ViewBindings.findChildViewById(rootView, id);
      if (nameFlow == null) {
        break missingId;
      }

      id = R.id.number_input;
      FormInput numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.photos_preview;
      PhotosPreviewView photosPreview = ViewBindings.findChildViewById(rootView, id);
      if (photosPreview == null) {
        break missingId;
      }

      id = R.id.surname_input;
      FormInput surnameInput = ViewBindings.findChildViewById(rootView, id);
      if (surnameInput == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned a view.
      return new ViewDocumentFormBinding(rootView, birthInput, continueButton, countrySelector,
          givenNamesInput, info, infoLabel, infoText, nameFlow, numberInput, photosPreview,
          surnameInput);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
    // which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewDocumentFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail with a clear
    // message before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches the new views to parent, and bind then
    // searches parent itself, so the required children must end up beneath it.
    inflater.inflate(R.layout.view_document_form, parent);
    return bind(parent);
  }
}
