// Stand-in for CameraX's ImageCaptureException (there is no camera device here): a failed
// capture, such as the picture file not being written.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
