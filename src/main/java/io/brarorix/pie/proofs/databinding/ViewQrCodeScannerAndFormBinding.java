/*
 * Binds the view_qr_code_scanner_and_form layout into typed final fields: a QR code scanner view,
 * an image preview, a form container with label and value text views, an info text and three
 * buttons. inflate attaches the layout to a parent and binds against that parent, while bind can
 * be called on any view already holding these children. Fifteen children are required; bind checks
 * them in field order and throws at the first absent one, naming its ID, so a constructed binding
 * never has a null field.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.core.ui.scanner.QrCodeScannerView;
import io.brarorix.pie.proofs.R;

/**
 * A view binding class for the view_qr_code_scanner_and_form layout file.
 */
public final class ViewQrCodeScannerAndFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; after inflate it is the parent view passed in, not a view made from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView dateOfBirthLabel;

  @NonNull
  public final TextView dateOfBirthText;

  /**
   * Typed as LinearLayout, so the layout's view with this ID must be a LinearLayout or subclass
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView fullNameLabel;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView passportNumberLabel;

  @NonNull
  public final TextView passportNumberText;

  /**
   * The scanner is only located here; this class does not start, stop or configure it.
   */
  @NonNull
  public final QrCodeScannerView qrCodeScanner;

  @NonNull
  public final Button scanQrCodeButton;

  @NonNull
  public final Button uploadImageButton;

  /**
   * Called only by bind once every lookup has returned a view.
   */
  private ViewQrCodeScannerAndFormBinding(@NonNull View rootView, @NonNull Button continueButton,
      @NonNull TextView countryLabel, @NonNull TextView countryText,
      @NonNull TextView dateOfBirthLabel, @NonNull TextView dateOfBirthText,
      @NonNull LinearLayout formContainer, @NonNull TextView fullNameLabel,
      @NonNull TextView fullNameText, @NonNull ImageView imagePreview, @NonNull TextView info,
      @NonNull TextView passportNumberLabel, @NonNull TextView passportNumberText,
      @NonNull QrCodeScannerView qrCodeScanner, @NonNull Button scanQrCodeButton,
      @NonNull Button uploadImageButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countryLabel = countryLabel;
    this.countryText = countryText;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.dateOfBirthText = dateOfBirthText;
    this.formContainer = formContainer;
    this.fullNameLabel = fullNameLabel;
    this.fullNameText = fullNameText;
    this.imagePreview = imagePreview;
    this.info = info;
    this.passportNumberLabel = passportNumberLabel;
    this.passportNumberText = passportNumberText;
    this.qrCodeScanner = qrCodeScanner;
    this.scanQrCodeButton = scanQrCodeButton;
    this.uploadImageButton = uploadImageButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrCodeScannerAndFormBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that after a break it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.continue_button;
      // findChildViewById searches under rootView and returns null for an absent ID; its return
      // type is inferred from the variable, so a view of the wrong class fails with
      // ClassCastException instead.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.date_of_birth_label;
      TextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      id = R.id.date_of_birth_text;
      TextView dateOfBirthText = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthText == null) {
        break missingId;
      }

      id = R.id.form_container;
      // A view with this ID of another class than LinearLayout would throw here, not fall through
      // to the missing-ID path.
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.full_name_label;
      TextView fullNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLabel == null) {
        break missingId;
      }

      id = R.id.full_name_text;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.info;
      // Worked case: if the nine lookups before this one succeed and no info view exists, this
      // call returns null, the break leaves id equal to R.id.info, and the exception names info.
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.passport_number_label;
      TextView passportNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberLabel == null) {
        break missingId;
      }

      id = R.id.passport_number_text;
      TextView passportNumberText = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberText == null) {
        break missingId;
      }

      id = R.id.qr_code_scanner;
      // The custom scanner view is required like any other child; removing it from the layout
      // makes bind throw.
      QrCodeScannerView qrCodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScanner == null) {
        break missingId;
      }

      id = R.id.scan_qr_code_button;
      Button scanQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeButton == null) {
        break missingId;
      }

      id = R.id.upload_image_button;
      Button uploadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned a view.
      return new ViewQrCodeScannerAndFormBinding(rootView, continueButton, countryLabel,
          countryText, dateOfBirthLabel, dateOfBirthText, formContainer, fullNameLabel,
          fullNameText, imagePreview, info, passportNumberLabel, passportNumberText, qrCodeScanner,
          scanQrCodeButton, uploadImageButton);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, which goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewQrCodeScannerAndFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the layout's views to parent, and bind then searches parent, so
    // getRoot returns that same parent.
    inflater.inflate(R.layout.view_qr_code_scanner_and_form, parent);
    return bind(parent);
  }
}
