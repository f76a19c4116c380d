/*
 * Runs the legacy document verification mode on top of the base scanning activity: it builds
 * LegacyDocumentVerificationSettings from the launching intent and, when scanning ends, writes the
 * overlay's extra bundle and then its result bundle into the result intent.
 */
package com.microblink.blinkid.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import scanoverlay.DocumentScanningOverlay;

import uisettings.LegacyDocumentVerificationSettings;
import uisettings.ProcessingStatus;

/**
 * Activity for the legacy document verification scanning mode.
 */
@Deprecated
public final class LegacyDocumentVerificationActivity
        extends BaseScanActivity<ProcessingStatus, DocumentScanningOverlay> {

    @NonNull
    @Override
    public DocumentScanningOverlay getScanOverlay() {
        return super.getScanOverlay();
    }

    /**
     * Both bundles go into the same intent that the base class has already set as the result.
     */
    @Override
    protected final void deliverResults(final Intent intent) {
        getScanOverlay().getExtraBundle().saveToIntent(intent);
        getScanOverlay().getResultBundle().saveToIntent(intent);
    }

    @Override
    protected final ProcessingStatus createUiSettings(final Intent intent) {
        return new LegacyDocumentVerificationSettings(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
