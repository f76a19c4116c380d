package res;

/**
 * Resource ids (anim) read by the app code under these names; each one is the id from the app's R.
 */
public final class ResAnimations {
    private ResAnimations() {
    }

    public static final int animationWithEnd = io.brarorix.pie.R.anim.animation_with_end;
    public static final int animationWithEndCallback = io.brarorix.pie.R.anim.animation_with_end_callback;
    public static final int animationWithEndListener = io.brarorix.pie.R.anim.animation_with_end_listener;
    public static final int hideAnimation = io.brarorix.pie.R.anim.hide_animation;
    public static final int otherAnimation = io.brarorix.pie.R.anim.other_animation;
    public static final int showAnimation = io.brarorix.pie.R.anim.show_animation;
    public static final int simpleAnimation = io.brarorix.pie.R.anim.simple_animation;
}
