package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import androidx.annotation.Keep;

import classifier.ClassifierListener;

/**
 * This class acts as a bridge between the native part of recognition
 * process and user-installed {@link ClassifierListener} listener.
 */
final class NativeClassifierCallback {

    ClassifierListener listener;

    public NativeClassifierCallback(ClassifierListener listener) {
        this.listener = listener;
    }

    // a method marked as keep because it is accessed from JNI layer
    @Keep
    public void onDocumentSupportStatus(boolean isSupported) {
        // A null listener turns the native support-status notification into a no-op.
        if (listener != null) {
            listener.onDocumentSupportStatus(isSupported);
        }
    }
}
