// Stand-in for CameraX's ImageProxy (there is no camera device here): a preview frame handed to
// an analyzer (the stand-in camera makes them of what it is pointed at).
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
