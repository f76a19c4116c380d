// Stand-in for CameraX's CameraController (there is no camera device here): it binds to nothing,
// has no preview frames (so image analyzers are never fed), and takePicture writes a small
// solid-colour JPEG to the requested file and reports it saved.
package androidx.camera.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class CameraController {
    public static final int IMAGE_CAPTURE = 1;
    public static final int IMAGE_ANALYSIS = 1 << 1;

    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

    CameraController() {
    }

    public ListenableFuture<Void> getInitializationFuture() {
        return Futures.immediateFuture(null);
    }

    public void setEnabledUseCases(int useCaseFlags) {
    }

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
    }

    public void clearImageAnalysisAnalyzer() {
    }

    public void setImageAnalysisBackpressureStrategy(int strategy) {
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        return true;
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public void setCameraSelector(CameraSelector cameraSelector) {
        this.cameraSelector = cameraSelector;
    }

    /** Null: no camera is ever bound. */
    public CameraControl getCameraControl() {
        return null;
    }

    /** Null: no camera is ever bound. */
    public CameraInfo getCameraInfo() {
        return null;
    }

    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
            ImageCapture.OnImageSavedCallback imageSavedCallback) {
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (OutputStream out = new FileOutputStream(outputFileOptions.getFile())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            executor.execute(() -> imageSavedCallback.onImageSaved(new ImageCapture.OutputFileResults()));
        } catch (IOException e) {
            executor.execute(() -> imageSavedCallback.onError(
                    new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
        }
    }
}
