package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import androidx.annotation.Keep;

import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

/**
 * This class acts as a bridge between the native part of recognition
 * process and user-installed {@link DewarpedImageListener} listener.
 */
final class NativeDewarpedImageCallback {

    DewarpedImageListener listener;

    NativeDewarpedImageCallback(DewarpedImageListener listener) {
        this.listener = listener;
    }

    // a method marked as keep because it is accessed from JNI layer
    @Keep
    void onImageAvailable(long nativeImageContext) {
        // The image is built without an owner and disposed as soon as the listener returns, so a
        // listener must copy anything it keeps. With no listener, the native image is never
        // wrapped.
        if (listener != null) {
            Image image = ImageBuilder.buildImageFromNativeContext(nativeImageContext, false, null);
            listener.onImageAvailable(image);
            // release the native image after the callback has completed
            image.dispose();
        }
    }
}
