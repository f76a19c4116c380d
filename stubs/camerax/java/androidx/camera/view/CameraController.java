// Stand-in for CameraX's CameraController (there is no camera device here): it binds to nothing;
// while bound, its analyzer is handed frames of what the camera is pointed at (pointAt, a test's
// own call; pointed at nothing, no frame comes), the next once the last is closed; takePicture
// writes a small solid-colour JPEG to the requested file and reports it saved.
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

    private static Bitmap scene;

    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private Executor analyzerExecutor;
    private ImageAnalysis.Analyzer analyzer;
    boolean bound;

    /** Points every camera at [scene]; null points them at nothing. */
    public static void pointAt(Bitmap scene) {
        CameraController.scene = scene;
    }

    /** Hands the analyzer a frame of the scene while bound; closing it asks for the next. */
    void nextFrame() {
        ImageAnalysis.Analyzer current = analyzer;
        Bitmap seen = scene;
        if (bound && current != null && seen != null) {
            analyzerExecutor.execute(() -> current.analyze(new SceneFrame(seen, this::nextFrame)));
        }
    }

    CameraController() {
    }

    public ListenableFuture<Void> getInitializationFuture() {
        return Futures.immediateFuture(null);
    }

    public void setEnabledUseCases(int useCaseFlags) {
    }

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
        nextFrame();
    }

    public void clearImageAnalysisAnalyzer() {
        analyzer = null;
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
