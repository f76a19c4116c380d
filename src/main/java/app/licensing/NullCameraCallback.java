/*
 * Implements CameraCallback with no effect. Every lifecycle, torch, focus and camera call is
 * ignored. The queries report ready, no flash support, torch off and focus not locked, whatever
 * was set before.
 */
package app.licensing;

import android.graphics.Rect;
import android.hardware.Camera;

public final class NullCameraCallback implements CameraCallback {
    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void dispose() {

    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isFlashSupported() {
        return false;
    }

    @Override
    public final void setTorch(boolean state) {

    }

    @Override
    public final boolean isTorchOn() {
        return false;
    }

    @Override
    public final void setFocusAreas(Rect[] rects) {

    }

    @Override
    public final boolean isFocusLocked() {
        return false;
    }

    @Override
    public final void onFocusLost() {

    }

    @Override
    public final void setCamera(Camera camera) {

    }
}
