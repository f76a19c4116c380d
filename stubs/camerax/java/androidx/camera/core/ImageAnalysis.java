// Stand-in for CameraX's ImageAnalysis (there is no camera device here): the analyzer type and
// its backpressure strategy. The stand-in camera feeds analyzers frames of what it is pointed at.
package androidx.camera.core;

public final class ImageAnalysis {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
