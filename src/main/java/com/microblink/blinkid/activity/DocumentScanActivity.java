/*
 * Runs a document scan on top of the base scanning activity: it builds DocumentScanSettings from
 * the launching intent and, when scanning ends, writes the overlay's result bundle and then its
 * extra bundle into the result intent.
 */
package com.microblink.blinkid.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import scanoverlay.DocumentScanningOverlay;

import uisettings.ProcessingStatus;

/**
 * Activity that offers scanning of documents and returns its results in the result intent.
 */
public final class DocumentScanActivity extends BaseScanActivity<ProcessingStatus, DocumentScanningOverlay> {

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
        return new uisettings.DocumentScanSettings(intent);
    }

    /**
     * Only delegates, so the cancel result and any stored scan error come from the base class.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
