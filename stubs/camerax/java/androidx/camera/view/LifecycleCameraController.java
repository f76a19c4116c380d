// Stand-in for CameraX's LifecycleCameraController (there is no camera device here): binding to
// a lifecycle binds to nothing; pictures and frames come from the stand-in CameraController.
package androidx.camera.view;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraController extends CameraController {
    public LifecycleCameraController(Context context) {
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        bound = true;
        nextFrame();
    }

    public void unbind() {
        bound = false;
    }
}
