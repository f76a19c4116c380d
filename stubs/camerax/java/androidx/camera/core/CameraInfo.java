// Stand-in for CameraX's CameraInfo (there is no camera device here): whether it has a flash.
package androidx.camera.core;

public interface CameraInfo {
    boolean hasFlashUnit();
}
