package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import androidx.annotation.Keep;

/**
 * This class acts as a bridge between the native part of recognition
 * process and user-installed {@link BarcodeScanningListener} listener.
 */
public final class NativeBarcodeScanningStartedCallbackCallback {

    BarcodeScanningListener listener;

    public NativeBarcodeScanningStartedCallbackCallback(BarcodeScanningListener listener) {
        this.listener = listener;
    }

    // a method marked as keep because it is accessed from JNI layer
    @Keep
    public void onBarcodeScanningStarted() {
        // A null listener makes the native notification a no-op. The recognizer replaces this
        // field in place rather than re-registering.
        if (listener != null) {
            listener.onBarcodeScanningStarted();
        }
    }
}
