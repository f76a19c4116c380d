/*
 * Holds resource ids as public static ints: eleven hex literals in rising order, then fields read
 * from the app's R.drawable table when the class initializes. None is final, so any code may
 * reassign them.
 */
package app.res;

public final class ViewIds {
    public static int viewRes1 = 0x7f0800b7;
    public static int viewRes2 = 0x7f08016b;
    public static int viewRes3 = 0x7f080174;
    public static int viewRes4 = 0x7f080180;
    public static int viewRes5 = 0x7f080188;
    public static int viewRes6 = 0x7f08018f;
    public static int viewRes7 = 0x7f080191;
    public static int viewRes8 = 0x7f0801b5;
    public static int viewRes9 = 0x7f0801d1;
    public static int viewRes10 = 0x7f0801da;
    public static int viewRes11 = 0x7f0801e8;

    // Named eSIM resources, taken from the app's R.
    public static int backActionIcon = io.brarorix.pie.R.drawable.ic_back;
    /**
     * Each field here holds an int id, not a Drawable, so code must load the image through a
     * resource lookup before drawing it.
     */
    public static int copyIcon = io.brarorix.pie.R.drawable.ic_copy;
    /**
     * Flag fields are named by place alone and read flag_-prefixed entries, as denmark reads
     * flag_denmark.
     */
    public static int denmark = io.brarorix.pie.R.drawable.flag_denmark;
    public static int europe = io.brarorix.pie.R.drawable.flag_europe;
    public static int germany = io.brarorix.pie.R.drawable.flag_germany;
    public static int infoIcon = io.brarorix.pie.R.drawable.ic_info;
    public static int japan = io.brarorix.pie.R.drawable.flag_japan;
    public static int norway = io.brarorix.pie.R.drawable.flag_norway;
    public static int purchaseInfoBackground = io.brarorix.pie.R.drawable.bg_esim_purchase_info;
    public static int shareIcon = io.brarorix.pie.R.drawable.ic_share;
    public static int sweden = io.brarorix.pie.R.drawable.flag_sweden;
}
