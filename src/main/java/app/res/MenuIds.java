/*
 * Keeps resource ids as non-final public static ints: five consecutive hex literals, one further
 * literal, and one field read from the app's R layout table.
 */
package app.res;

public final class MenuIds {
    public static int menuRes1 = 0x7f0d004f;
    public static int menuRes2 = 0x7f0d0050;
    public static int menuRes3 = 0x7f0d0051;
    public static int menuRes4 = 0x7f0d0052;
    public static int menuRes5 = 0x7f0d0053;
    public static int menuRes6 = 0x7f0d014b;

    // Named eSIM resources, taken from the app's R.
    public static int data_plans = io.brarorix.pie.R.layout.fragment_esim_parent;
}
