/*
 * Runs a BlinkID scan on top of the base scanning activity: it builds BlinkIdSettings from the
 * launching intent and, when scanning ends, writes the overlay's result bundle and then its extra
 * bundle into the result intent.
 */
package com.microblink.blinkid.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import scanoverlay.DocumentScanningOverlay;

import uisettings.ProcessingStatus;

/**
 * Activity that performs a BlinkID scan and returns its results in the result intent.
 */
public final class BlinkIdActivity extends BaseScanActivity<ProcessingStatus, DocumentScanningOverlay> {

    /**
     * Narrows the return type to the document overlay so deliverResults reads its bundles without
     * a cast.
     */
    @NonNull
    @Override
    public DocumentScanningOverlay getScanOverlay() {
        return super.getScanOverlay();
    }

    @Override
    protected final void deliverResults(final Intent intent) {
        getScanOverlay().getResultBundle().saveToIntent(intent);
        getScanOverlay().getExtraBundle().saveToIntent(intent);
    }

    @Override
    protected final ProcessingStatus createUiSettings(final Intent intent) {
        return new uisettings.BlinkIdSettings(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
