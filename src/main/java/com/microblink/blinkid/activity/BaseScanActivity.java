/*
 * Hosts a scanning screen. onCreate asks the subclass for settings built from the launching
 * intent, has those settings build the overlay with a ScanCallback, applies the theme and window
 * options, and attaches or recovers a RecognizerRunnerFragment, which reaches the overlay through
 * getScanOverlay. When scanning ends, ScanCallback pauses the fragment's view, sets the result,
 * lets the subclass fill the intent through deliverResults and finishes. An error sent to the
 * callback is only stored, and it is attached to the cancelled result if the user backs out.
 */
package com.microblink.blinkid.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.microblink.blinkid.fragment.RecognizerRunnerFragment;

import layout.Layouts;

import listener.ScanResultListener;

import overlay.ScanningOverlay;

import res.Ids;
import res.Styles;

import result.ScanResultState;

import uisettings.ProcessingStatus;

/**
 * class that performs the scanning of various different elements
 * UiSettingsType - The settings type for the specific scanning.
 * ScanOverlayType - The ScanOverlay type i.e. DocumentScanningOverlay.
 */
abstract class BaseScanActivity<UiSettingsType extends ProcessingStatus, ScanOverlayType extends ScanningOverlay>
        extends AppCompatActivity implements RecognizerRunnerFragment.ScanOverlayProvider {

    /**
     * Set by ScanCallback.onError and null until an error is reported; a later error replaces an
     * earlier one.
     */
    private Throwable scanException;

    protected UiSettingsType uiSettings;

    @NonNull protected ScanOverlayType scanOverlay;

    /**
     * Called after the result code is set, with the same intent, to write the subclass's data into
     * it.
     */
    protected abstract void deliverResults(final Intent intent);

    protected abstract UiSettingsType createUiSettings(final Intent intent);

    @NonNull
    @Override
    public ScanOverlayType getScanOverlay() {
        return scanOverlay;
    }

    @Override
    public void onBackPressed() {
        // With no recorded error the result is a bare cancel; otherwise the error goes back in the
        // result intent under the scanexception key.
        if (scanException == null) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            final Intent intent = new Intent();
            intent.putExtra("com.microblink.blinkid.scanexception", scanException);
            setResult(Activity.RESULT_CANCELED, intent);
        }
        super.onBackPressed();
    }

    protected RecognizerRunnerFragment recognizerFragment;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        uiSettings = createUiSettings(getIntent());
        scanOverlay = uiSettings.createOverlay(this, new ScanCallback());

        // The theme is set before super.onCreate and setContentView so the layout inflates with
        // it; zero means the settings name no theme.
        int theme = uiSettings.getThemeResource();
        if (theme != 0) {
            setTheme(theme);
        }
        applyTheme();

        super.onCreate(savedInstanceState);
        setContentView(Layouts.scanActivity);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        if (uiSettings.isSecure()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        findViewById(android.R.id.content).getRootView().setFilterTouchesWhenObscured(uiSettings.shouldFilterTouches());

        // A new fragment is made only on first creation; after recreation the existing one is
        // fetched by its container id, so no second fragment is added.
        if (savedInstanceState == null) {
            recognizerFragment = new RecognizerRunnerFragment();
            FragmentTransaction t = getSupportFragmentManager().q();
            t.s(Ids.fragmentContainer, recognizerFragment);
            t.j();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            recognizerFragment = (RecognizerRunnerFragment) fm.k0(Ids.fragmentContainer);
        }
    }

    // Falls back to the default theme when the current theme does not define the required attribute.
    @SuppressLint("PrivateResource")
    final void applyTheme() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(theme.Attrs.scanThemeAttribute, typedValue, true);
        if (typedValue.data == 0) {
            setTheme(Styles.defaultTheme);
        }
    }

    class ScanCallback implements ScanResultListener {
        @Override
        public void onScanningDone(@NonNull final ScanResultState resultState) {
            recognizerFragment.getRecognizerRunnerView().pauseScanning();
            final Intent intent = new Intent();

            // STAGE_SUCCESSFUL, SUCCESSFUL and PARTIAL all count as success and attach the intent;
            // UNSUCCESSFUL sets a cancel without it, and deliverResults still runs afterwards.
            switch (resultState) {
                case STAGE_SUCCESSFUL:
                case SUCCESSFUL:
                case PARTIAL:
                    setResult(Activity.RESULT_OK, intent);
                    break;
                case UNSUCCESSFUL:
                    setResult(Activity.RESULT_CANCELED);
                    break;
            }

            deliverResults(intent);
            finish();
        }

        @Override
        public void onError(@NonNull Throwable exception) {
            scanException = exception;
        }
    }
}
