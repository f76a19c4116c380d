// Stand-in for CameraX's ImageAnalysis (there is no camera device here): the analyzer type and
// its backpressure strategy. The stand-in camera has no frames, so analyzers are never fed.
package androidx.camera.core;

public final class ImageAnalysis {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
