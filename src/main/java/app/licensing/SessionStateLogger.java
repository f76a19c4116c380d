/*
 * Logs camera2 capture session state changes (active, closed, ready) under the FetchOrderUseCase
 * class, each after delegating to the base callback. TargetApi(21) matches the API level that
 * camera2 requires.
 */
package app.licensing;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCaptureSession;

@TargetApi(21)
class SessionStateLogger extends CameraCaptureSession.StateCallback {
    @Override
    public final void onActive(CameraCaptureSession cameraCaptureSession) {
        super.onActive(cameraCaptureSession);
        logging.Logger.logMessage(FetchOrderUseCase.class, "Session is now active");
    }

    @Override
    public final void onClosed(CameraCaptureSession cameraCaptureSession) {
        super.onClosed(cameraCaptureSession);
        logging.Logger.logMessage(FetchOrderUseCase.class, "Session is now closed");
    }

    @Override
    public final void onReady(CameraCaptureSession cameraCaptureSession) {
        super.onReady(cameraCaptureSession);
        logging.Logger.logMessage(FetchOrderUseCase.class, "Session is now ready");
    }
}
