// Stand-in for CameraX's ImageProxy (there is no camera device here): a preview frame handed to
// an analyzer. The stand-in camera has no frames, so none is ever made.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
