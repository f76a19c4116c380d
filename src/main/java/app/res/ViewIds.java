package app.res;

/**
 * Not final, so any assignment changes every later lookup. Values rise with the number suffix.
 */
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
}
