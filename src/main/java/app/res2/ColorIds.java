/*
 * Holds eleven int identifiers in public static fields, declared in rising numeric order with
 * gaps; color3 to color6 are consecutive, from 2131099763 to 2131099766.
 */
package app.res2;

public final class ColorIds {
    public static int color1 = 2131099731;
    public static int color2 = 2131099759;
    public static int color3 = 2131099763;
    public static int color4 = 2131099764;
    public static int color5 = 2131099765;
    public static int color6 = 2131099766;
    public static int color7 = 2131100411;
    public static int color8 = 2131100483;
    public static int color9 = 2131100510;
    public static int color10 = 2131100511;
    public static int color11 = 2131100514;
}
