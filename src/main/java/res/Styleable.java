package res;

/**
 * Resource ids (styleable) read by the app code under these names; each one is the id from the app's R.
 */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] FormInput = io.brarorix.pie.R.styleable.FormInput;
    public static final int hint = io.brarorix.pie.R.styleable.FormInput_hint;
    public static final int label = io.brarorix.pie.R.styleable.FormInput_label;
    public static final int leftIcon = io.brarorix.pie.R.styleable.FormInput_leftIcon;
    public static final int maxLength = io.brarorix.pie.R.styleable.FormInput_maxLength;
    public static final int[] CheckboxWithInfoView = io.brarorix.pie.R.styleable.CheckboxWithInfoView;
    public static final int CheckboxWithInfoView_description = io.brarorix.pie.R.styleable.CheckboxWithInfoView_description;
}
