// Stand-in for CameraX's ImageInfo (there is no camera device here): a frame's rotation.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
