/*
 * Binds the view_passport_form layout into typed final fields: text inputs, two date buttons, two
 * selectors, a photos preview and a layout guideline. inflate attaches the layout to a parent and
 * binds against that parent; bind can also run on any view already containing these children. Nine
 * children are required, looked up in field order, and the first one not found stops bind with an
 * exception that names its ID.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.core.ui.form.FormDateButton;
import io.brarorix.pie.core.ui.form.FormInput;
import io.brarorix.pie.core.ui.form.FormInputSelectable;
import io.brarorix.pie.proofs.R;
import io.brarorix.pie.proofs.ui.custom.PhotosPreviewView;

/**
 * A view binding class for the view_passport_form layout file.
 */
public final class ViewPassportFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; after inflate it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FormInputSelectable authoritySelector;

  @NonNull
  public final FormDateButton birthInput;

  @NonNull
  public final FormDateButton expirationInput;

  @NonNull
  public final FormInput givenNamesInput;

  /**
   * A ConstraintLayout Guideline draws nothing but is still a View with an ID, so bind requires it
   * like the inputs.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final FormInputSelectable nationalitySelector;

  @NonNull
  public final FormInput numberInput;

  @NonNull
  public final PhotosPreviewView photosPreview;

  @NonNull
  public final FormInput surnameInput;

  /**
   * Reached only through bind, so every argument has already been found.
   */
  private ViewPassportFormBinding(@NonNull View rootView,
      @NonNull FormInputSelectable authoritySelector, @NonNull FormDateButton birthInput,
      @NonNull FormDateButton expirationInput, @NonNull FormInput givenNamesInput,
      @NonNull Guideline guidelineCenter, @NonNull FormInputSelectable nationalitySelector,
      @NonNull FormInput numberInput, @NonNull PhotosPreviewView photosPreview,
      @NonNull FormInput surnameInput) {
    this.rootView = rootView;
    this.authoritySelector = authoritySelector;
    this.birthInput = birthInput;
    this.expirationInput = expirationInput;
    this.givenNamesInput = givenNamesInput;
    this.guidelineCenter = guidelineCenter;
    this.nationalitySelector = nationalitySelector;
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
  public static ViewPassportFormBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so that after a break it names the child whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.authority_selector;
      // Lookups run in this order and stop at the first miss: if only surname_input were absent,
      // the eight lookups before it would succeed and the error would name surname_input.
      FormInputSelectable authoritySelector = ViewBindings.findChildViewById(rootView, id);
      if (authoritySelector == null) {
        break missingId;
      }

      id = R.id.birth_input;
      // birthInput and expirationInput share the FormDateButton type and are told apart only by
      // ID, so exchanging their IDs in the layout would exchange the fields without any error.
      FormDateButton birthInput = ViewBindings.findChildViewById(rootView, id);
      if (birthInput == null) {
        break missingId;
      }

      id = R.id.expiration_input;
      FormDateButton expirationInput = ViewBindings.findChildViewById(rootView, id);
      if (expirationInput == null) {
        break missingId;
      }

      id = R.id.given_names_input;
      FormInput givenNamesInput = ViewBindings.findChildViewById(rootView, id);
      if (givenNamesInput == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      // Removing this guideline from the layout would make bind throw even though it shows nothing
      // on screen.
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.nationality_selector;
      FormInputSelectable nationalitySelector = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySelector == null) {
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

      // Reached only when all nine lookups have returned a view.
      return new ViewPassportFormBinding(rootView, authoritySelector, birthInput, expirationInput,
          givenNamesInput, guidelineCenter, nationalitySelector, numberInput, photosPreview,
          surnameInput);
    }
    // Converts the numeric ID left in id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPassportFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not checked at run time, so a null parent is rejected here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent, so bind searches parent for
    // them.
    inflater.inflate(R.layout.view_passport_form, parent);
    return bind(parent);
  }
}
