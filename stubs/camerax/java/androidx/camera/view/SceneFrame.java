// Part of the CameraX stand-in (there is no camera device here): a preview frame of what the
// stand-in camera is pointed at, as a YUV_420_888 image whose luminance plane holds the picture's
// brightness (the colour planes are grey). Closing it asks the controller for the next frame.
package androidx.camera.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import java.nio.ByteBuffer;
import java.util.Arrays;

final class SceneFrame implements ImageProxy {
    private final Image image;
    private final Runnable onClose;

    SceneFrame(Bitmap scene, Runnable onClose) {
        this.image = new SceneImage(scene);
        this.onClose = onClose;
    }

    @Override public Image getImage() { return image; }
    @Override public ImageInfo getImageInfo() { return () -> 0; }
    /**
     * Unlike CameraX, where closing an ImageProxy also closes its Image, close here only runs
     * onClose, and SceneImage.close does nothing.
     */
    @Override public void close() { onClose.run(); }

    private static final class SceneImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        SceneImage(Bitmap scene) {
            width = scene.getWidth();
            height = scene.getHeight();
            int[] pixels = new int[width * height];
            scene.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] luma = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                luma[i] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
            }
            byte[] chroma = new byte[((width + 1) / 2) * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new Plane[] {new ScenePlane(luma, width), new ScenePlane(chroma, (width + 1) / 2),
                    new ScenePlane(chroma.clone(), (width + 1) / 2)};
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        /**
         * The timestamp is always 0, where a camera image carries its capture time.
         */
        @Override public long getTimestamp() { return 0; }
        public int getTransform() { return 0; }
        public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }

    private static final class ScenePlane extends Image.Plane {
        private final byte[] bytes;
        private final int rowStride;

        ScenePlane(byte[] bytes, int rowStride) {
            this.bytes = bytes;
            this.rowStride = rowStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return 1; }
        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
    }
}
