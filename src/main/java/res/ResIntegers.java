package res;

/**
 * Resource ids (integer) read by the app code under these names; each one is the id from the app's R.
 */
public final class ResIntegers {
    private ResIntegers() {
    }

    public static final int colorAnimationDuration = io.brarorix.pie.R.integer.color_animation_duration;
    public static final int fadeDuration = io.brarorix.pie.R.integer.fade_duration;
    public static final int rotationAnimationDuration = io.brarorix.pie.R.integer.rotation_animation_duration;
}
