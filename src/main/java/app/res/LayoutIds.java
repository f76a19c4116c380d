/*
 * Holds integer resource ids in public static fields for other code to read. One group is fixed
 * hex literals, and the other is read from the app's generated R class when this class
 * initializes. None is final, so any code may reassign one, and every later reader then sees the
 * new value.
 */
package app.res;

public final class LayoutIds {
    /**
     * The two letter-suffixed literals are larger than every numbered one below, so the file is
     * not sorted by value across groups. Within each group the values only rise.
     */
    public static int layoutResA = 0x7f0a0536;
    public static int layoutResB = 0x7f0a054c;

    public static int layoutRes1 = 0x7f0a005f;
    public static int layoutRes2 = 0x7f0a0061;
    public static int layoutRes3 = 0x7f0a0062;
    public static int layoutRes4 = 0x7f0a0063;
    public static int layoutRes5 = 0x7f0a0065;
    public static int layoutRes6 = 0x7f0a0066;
    public static int layoutRes7 = 0x7f0a0067;
    public static int layoutRes8 = 0x7f0a0068;
    public static int layoutRes9 = 0x7f0a0069;
    public static int layoutRes10 = 0x7f0a006a;
    public static int layoutRes11 = 0x7f0a011d;
    public static int layoutRes12 = 0x7f0a01ae;
    public static int layoutRes13 = 0x7f0a01b7;
    public static int layoutRes14 = 0x7f0a01ba;
    public static int layoutRes15 = 0x7f0a01be;
    public static int layoutRes16 = 0x7f0a01d8;
    public static int layoutRes17 = 0x7f0a021c;
    public static int layoutRes18 = 0x7f0a021f;
    public static int layoutRes19 = 0x7f0a0289;
    public static int layoutRes20 = 0x7f0a02a1;
    public static int layoutRes21 = 0x7f0a0428;
    public static int layoutRes22 = 0x7f0a0455;
    public static int layoutRes23 = 0x7f0a046c;
    public static int layoutRes24 = 0x7f0a047e;
    public static int layoutRes25 = 0x7f0a047f;
    public static int layoutRes26 = 0x7f0a04b2;

    // Named eSIM resources, taken from the app's R.
    public static int actionESimHomeToESimDetails = io.brarorix.pie.R.id.action_eSimHome_to_eSimDetails;
    public static int actionESimPurchaseToESimInstall = io.brarorix.pie.R.id.action_eSimPurchase_to_eSimInstall;
    public static int firstOptionAction = io.brarorix.pie.R.id.firstOptionAction;
    public static int secondOptionAction = io.brarorix.pie.R.id.secondOptionAction;
    /**
     * Reads an R.layout entry, unlike the R.id fields above it.
     */
    public static int fragmentEsimPassport = io.brarorix.pie.R.layout.fragment_esim_passport;
}
