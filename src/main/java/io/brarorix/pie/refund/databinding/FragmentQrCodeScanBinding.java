/*
 * Binds a code scanning layout with a LinearLayout root to a claim code input view, a QR code
 * scanner view, a scan button and a PieToolbar. inflate builds the tree detached, attaches it to
 * the parent only on request and hands it to bind. bind finds each child by ID in a fixed order
 * and throws a NullPointerException naming the first missing one, so a returned binding never
 * holds a null view.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import io.brarorix.pie.core.ui.scanner.QrCodeScannerView;
import io.brarorix.pie.core.ui.toolbar.PieToolbar;
import io.brarorix.pie.refund.ui.claimorder.custom.ClaimCodeInputView;

import refundresources.LayoutIds;
import refundresources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQrCodeScanBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot typed as LinearLayout.
     */
    private final LinearLayout root;
    public final ClaimCodeInputView claimCodeInput;
    public final QrCodeScannerView qrCodeScanner;
    public final Button scanCodeButton;
    public final PieToolbar toolbar;

    private FragmentQrCodeScanBinding(LinearLayout root, ClaimCodeInputView claimCodeInput,
            QrCodeScannerView qrCodeScanner, Button scanCodeButton, PieToolbar toolbar) {
        this.root = root;
        this.claimCodeInput = claimCodeInput;
        this.qrCodeScanner = qrCodeScanner;
        this.scanCodeButton = scanCodeButton;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Delegates with a null parent and no attach, so the root gets no container layout params.
     */
    public static FragmentQrCodeScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQrCodeScanBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's LinearLayout root instead of the
        // parent; attaching is handled separately.
        View root = inflater.inflate(LayoutIds.fragmentQrCodeScan, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQrCodeScanBinding bind(View rootView) {
        int id;
        // If claimCodeInput is found but qrCodeScanner is not, id is left at qrCodeScanner,
        // scanCodeButton and toolbar are never looked up, and the error names qrCodeScanner.
        missingId: {
            id = ViewIds.claimCodeInput;
            // Both custom view casts require the found views to be of exactly these classes or
            // subclasses; any other type raises ClassCastException.
            ClaimCodeInputView claimCodeInput = (ClaimCodeInputView) ViewBindings.findChildViewById(rootView, id);
            if (claimCodeInput == null) {
                break missingId;
            }

            id = ViewIds.qrCodeScanner;
            QrCodeScannerView qrCodeScanner = (QrCodeScannerView) ViewBindings.findChildViewById(rootView, id);
            if (qrCodeScanner == null) {
                break missingId;
            }

            id = ViewIds.scanCodeButton;
            Button scanCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (scanCodeButton == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            PieToolbar toolbar = (PieToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs after all four lookups and fails if rootView is not a
            // LinearLayout.
            return new FragmentQrCodeScanBinding((LinearLayout) rootView, claimCodeInput,
                                                 qrCodeScanner, scanCodeButton, toolbar);
        }
        // getResourceName supplies the readable ID name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
