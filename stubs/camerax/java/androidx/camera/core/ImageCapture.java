// Stand-in for CameraX's ImageCapture (there is no camera device here): where a picture goes and
// how its saving is reported.
package androidx.camera.core;

import java.io.File;

public final class ImageCapture {
    public static final int ERROR_FILE_IO = 1;

    private ImageCapture() {
    }

    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        public OutputFileResults() {
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
